package lambdas

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The graphicsLayer block of a tab indicator (ComposeLambda kind 20): kind 2 moves the layer
 * sideways by the offset the state holds (in pixels).
 */
class StateLambda(@JvmField val state: State<*>, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as GraphicsLayerScope).translationX = (state.value as Number).toFloat()
    }
}
