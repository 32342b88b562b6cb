/*
 * placement.LayoutLocals: the composition local that a compose-ui modifier node reads under read observation
 * (CompositionLocalConsumerModifierNode.currentValueOf). The first commit does not show which local it is; a
 * plain stand-in local (null unless provided).
 */
package placement

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object LayoutLocals {
    @JvmField
    val CURRENT: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
