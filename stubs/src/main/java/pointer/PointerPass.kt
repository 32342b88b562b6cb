/* Stand-in name pointer.PointerPass: compose-ui's PointerEventPass. */
package pointer

typealias PointerPass = androidx.compose.ui.input.pointer.PointerEventPass
