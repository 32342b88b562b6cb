/*
 * Shrinker's names of Compose UI pointer input (androidx.compose.ui.input.pointer):
 * s = PointerInputChange (the change a drag callback receives).
 */
package G0

import androidx.compose.ui.input.pointer.PointerInputChange

typealias s = PointerInputChange
