/*
 * Shrinker's name for Painter (androidx.compose.ui.graphics.painter.Painter).
 */
package z0

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
