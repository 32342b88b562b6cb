/* Shrinker's name for FocusManager (androidx.compose.ui.focus): b() = clearFocus() (its clearFocus$default). */
package t0

import androidx.compose.ui.focus.FocusManager

typealias o_2 = FocusManager

fun FocusManager.b() = clearFocus()
