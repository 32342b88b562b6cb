/* Shrinker's name of compose-ui-graphics' GraphicsLayer (androidx.compose.ui.graphics.layer). */
package y0

typealias b_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
