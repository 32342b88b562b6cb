/* Shrinker's name of Compose UI's PointerEventPass (Initial, Main, Final). */
package G0

typealias l_2 = androidx.compose.ui.input.pointer.PointerEventPass
