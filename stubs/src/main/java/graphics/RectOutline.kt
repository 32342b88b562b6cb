/* graphics.RectOutline stands for compose-ui-graphics' Outline.Rectangle. */
package graphics

typealias RectOutline = androidx.compose.ui.graphics.Outline.Rectangle
