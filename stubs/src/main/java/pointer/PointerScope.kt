/* Stand-in name pointer.PointerScope: compose-ui's AwaitPointerEventScope (awaitEachGesture's block receiver). */
package pointer

typealias PointerScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope
