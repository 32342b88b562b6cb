/*
 * Stand-in for an R8 lambda group (C.p0_2, body not in the first commit). Kind 5 is the modifier
 * factory of textFieldMagnifier (androidx.compose.foundation.text.selection): the selection
 * magnifier whose centre follows [center] (animatedSelectionMagnifier) and is drawn by the
 * platform magnifier with the text defaults, reporting its size to [onSizeChanged].
 * Kind 1 is the column content of ContextMenuPopup (androidx.compose.foundation.contextmenu): the
 * builder block (first slot) fills a remembered ContextMenuScope, whose items draw with the colors
 * (second slot); a content block's result is not read, so it answers null.
 */
package C

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.magnifier
import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.DpSize

class p0_2(private val kind: Int, private val center: Any, private val onSizeChanged: Any) :
    (Any?, Composer, Int) -> Modifier? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Composer, changed: Int): Modifier? = when (kind) {
        5 -> Modifier.animatedSelectionMagnifier(center as () -> Offset) { animatedCenter ->
            Modifier.magnifier(
                sourceCenter = { animatedCenter() },
                onSizeChanged = onSizeChanged as (DpSize) -> Unit,
                useTextDefault = true
            )
        }
        1 -> {
            val builder = center as ContextMenuScope.() -> Unit
            val colors = onSizeChanged as ContextMenuColors
            val block: @Composable () -> Unit = {
                val scope = remember { ContextMenuScope() }
                scope.clear()
                scope.builder()
                scope.Content(colors)
            }
            (block as (Composer, Int) -> Unit)(composer, changed and 1)
            null
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
