/* Shrinker's name for ui-graphics' Painter (androidx.compose.ui.graphics.painter.Painter). */
package z0

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
