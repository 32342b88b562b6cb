/* Shrinker's name for DrawModifierKt (androidx.compose.ui.draw): c(modifier, block) = Modifier.drawWithContent(block). */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.drawWithContent(block as ContentDrawScope.() -> Unit)
}
