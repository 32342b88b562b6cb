/*
 * paint.PaintBrush stands for compose-ui-graphics' Brush; a typealias to the public class.
 */
package paint

typealias PaintBrush = androidx.compose.ui.graphics.Brush
