/* graphics.DrawCanvas stands for compose-ui-graphics' Canvas. */
package graphics

typealias DrawCanvas = androidx.compose.ui.graphics.Canvas
