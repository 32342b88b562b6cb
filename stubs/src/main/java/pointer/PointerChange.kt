/* pointer.PointerChange: compose-ui's PointerInputChange (androidx.compose.ui.input.pointer). */
package pointer

import androidx.compose.ui.input.pointer.PointerInputChange

typealias PointerChange = PointerInputChange
