/*
 * Wraps composable content as a Function2<Composer, Int, Unit> and chooses the behaviour by kind.
 * With kind 0 it emits one Box layout node, then runs the content inside it. That box fills the
 * available space, centres its child, and pads 15 dp at start and end and 50 dp at the bottom. Any
 * other kind passes the content and the updated flags to j_2.g.
 */
package app.chat.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

/**
 * kind 为 0 时把内容放进居中的带边距 Box；其余为重组时重新调用所属的 Composable
 *
 * @param content 要展示的 Composable 内容
 */
class LazyItemComposable(
    val content: ComposableLambda,
    val changedFlags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips when changed and 0xb equals 2, meaning nothing changed and the composer
                // allows skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padding = Modifier.fillMaxSize().padding(start = 15.dp, end = 15.dp, bottom = 50.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(padding)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The content gets changedFlags shifted right 3 and masked with 0xe;
                    // changedFlags 0x18 gives 0x3 and 0xe, which is 2.
                    content.invoke(composer, changedFlags shr 3 and 0xe)
                    // Closes the node opened by startReusableNode, so the content runs as its
                    // child.
                    composer.endNode()
                }
            }

            else -> androidx.compose.foundation.lazy.layout.j_2.g(
                content,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
