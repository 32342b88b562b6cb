/*
 * fieldstate.CursorDefaults stands for compose-foundation's DefaultCursorThickness (2.dp), which
 * foundation keeps internal.
 */
package fieldstate

import androidx.compose.ui.unit.dp

object CursorDefaults {
    val thickness = 2.dp
}
