/* layers.GraphicsLayerRef stands for compose-ui-graphics' GraphicsLayer. */
package layers

typealias GraphicsLayerRef = androidx.compose.ui.graphics.layer.GraphicsLayer
