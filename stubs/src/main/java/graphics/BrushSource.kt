/* graphics.BrushSource stands for compose-ui-graphics' Brush. */
package graphics

typealias BrushSource = androidx.compose.ui.graphics.Brush
