/* graphics.PathData stands for compose-ui-graphics' Path. */
package graphics

typealias PathData = androidx.compose.ui.graphics.Path
