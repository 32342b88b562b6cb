/*
 * Invented name of the Compose graphics-layer helpers compiled code scales with: width/height are
 * the layer's size (GraphicsLayerScope.size) times a factor, CENTER is TransformOrigin.Center.
 */
package scale

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

object ScaleUtils {
    val CENTER: TransformOrigin = TransformOrigin.Center

    fun width(target: GraphicsLayerScope, factor: Float): Float = target.size.width * factor

    fun height(target: GraphicsLayerScope, factor: Float): Float = target.size.height * factor
}
