/*
 * Invented name for compose-ui's cache of graphics layers made from a GraphicsContext: reset()
 * releases the layers it made, graphicsContext is the context new layers come from.
 */
package app.draw

import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer

class LayerCache {
    var graphicsContext: GraphicsContext? = null
    private val layers = ArrayList<GraphicsLayer>()

    fun obtain(): GraphicsLayer = graphicsContext!!.createGraphicsLayer().also { layers.add(it) }

    fun reset() {
        val context = graphicsContext
        if (context != null) layers.forEach { context.releaseGraphicsLayer(it) }
        layers.clear()
    }
}
