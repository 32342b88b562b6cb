/* s1.t: compose-ui's PopupProperties (the third argument of s1.i_2.a, Popup). */
package s1

typealias t = androidx.compose.ui.window.PopupProperties
