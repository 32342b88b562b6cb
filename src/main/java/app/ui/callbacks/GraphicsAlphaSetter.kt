/*
 * Maps a captured hidden flag to an alpha value for a GraphicsLayerScope callback; each variant
 * does the same work.
 */
package app.ui.callbacks

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda
import v0.*

class GraphicsAlphaSetter(
    val hidden: Boolean,
    val variant: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as GraphicsLayerScope
                // A hidden value of true gives 0.0f and false gives 1.0f; the scope must also be a
                // v0.K_2, or the cast throws ClassCastException before the value reaches its a.
                val alpha = if (hidden) 0.0f else 1.0f
                (scope as v0.K_2).a(alpha)
                return Unit
            }
            else -> {
                val scope = o as GraphicsLayerScope
                val alpha = if (hidden) 0.0f else 1.0f
                (scope as v0.K_2).a(alpha)
                return Unit
            }
        }
    }
}
