/* Shrinker's name of compose-ui's GraphicsLayerModifierKt: a(modifier, block) = Modifier.graphicsLayer(block). */
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, block: (Any?) -> Unit): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
