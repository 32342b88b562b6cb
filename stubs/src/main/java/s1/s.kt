/* s1.s: compose-ui's PopupPositionProvider (the first argument of s1.i_2.a, Popup). */
package s1

typealias s = androidx.compose.ui.window.PopupPositionProvider
