/* Shrinker's name of compose-ui-graphics' Canvas (androidx.compose.ui.graphics). */
package v0

typealias o_2 = androidx.compose.ui.graphics.Canvas
