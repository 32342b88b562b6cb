/*
 * nodes.NodeLocals.currentValueOf stands for compose-ui's
 * CompositionLocalConsumerModifierNode.currentValueOf; hands on to it.
 */
package nodes

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object NodeLocals {
    fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T =
        node.currentValueOf(local)
}
