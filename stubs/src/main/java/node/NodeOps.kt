/*
 * Invented name of ComposeUiNode.Companion (androidx.compose.ui.node), as compiled-form code emits a
 * layout node: factory = Constructor, setMeasurePolicy = SetMeasurePolicy, setLocals =
 * SetResolvedCompositionLocals, setKeyHash = SetCompositeKeyHash, setModifier = SetModifier
 * (handed on from M0.i_2, the shrinker's name of the same companion); internal, as ComposeUiNode is.
 */
package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object NodeOps {
    @JvmField internal val factory: () -> ComposeUiNode = M0.i_2.b
    @JvmField internal val setMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = M0.i_2.e
    @JvmField internal val setLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = M0.i_2.d
    @JvmField internal val setKeyHash: ComposeUiNode.(Int) -> Unit = M0.i_2.f
    @JvmField internal val setModifier: ComposeUiNode.(Modifier) -> Unit = M0.i_2.c
}
