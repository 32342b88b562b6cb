/*
 * Invented name of Compose's GraphicsLayerScope as the layer whose scale and origin are set:
 * setScale(s) = scaleX = scaleY = s, setAlignment(origin) = transformOrigin.
 */
package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

typealias MutableScaleTarget = GraphicsLayerScope

fun GraphicsLayerScope.setScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

fun GraphicsLayerScope.setAlignment(origin: TransformOrigin) {
    transformOrigin = origin
}
