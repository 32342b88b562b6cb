/*
 * Shrinker's names of Compose UI pointer input (androidx.compose.ui.input.pointer):
 * s = PointerInputChange (the change a drag callback receives); w_2 = PointerInputScope.
 */
package G0

import androidx.compose.ui.input.pointer.PointerInputChange

typealias s = PointerInputChange

// w_2 = PointerInputScope (the receiver of a pointer-input handler).
typealias w_2 = androidx.compose.ui.input.pointer.PointerInputScope
