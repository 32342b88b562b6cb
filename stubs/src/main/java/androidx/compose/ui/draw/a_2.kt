/*
 * Shrinker's name for DrawModifierKt (androidx.compose.ui.draw): c(modifier, block) =
 * modifier.drawWithContent(block), the block drawing on the ContentDrawScope (it draws the
 * content itself, or clips it).
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(modifier: Modifier, block: Function1<*, *>): Modifier =
        modifier.drawWithContent { (block as (ContentDrawScope) -> Any?)(this) }
}
