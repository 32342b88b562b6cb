/* Shrinker's name v0.g_2: compose-ui-graphics' Brush (androidx.compose.ui.graphics), drawn as is. */
package v0

typealias g_2 = androidx.compose.ui.graphics.Brush
