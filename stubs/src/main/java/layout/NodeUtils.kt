/*
 * Invented name for compose-ui's node helpers: invalidateNode = DrawModifierNode.invalidateDraw(),
 * requireOwner = DelegatableNode.requireOwner() (internal; reached with the visibility check suppressed),
 * calculateAlignmentLine = LookaheadDelegate's alignment-line lookup on the applied result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads

internal object NodeUtils {
    fun invalidateNode(node: DrawModifierNode) = node.invalidateDraw()

    fun requireOwner(node: DelegatableNode): Owner = node.requireOwner()

    /** The alignment line's position in the placeable's applied result; Unspecified when it has none. */
    fun calculateAlignmentLine(placeable: NodePlaceable, alignmentLine: androidx.compose.ui.layout.AlignmentLine): Int =
        placeable.alignmentLines[alignmentLine] ?: androidx.compose.ui.layout.AlignmentLine.Unspecified
    /** DrawModifierNode.invalidateDraw(). */
    fun invalidateDraw(node: DrawModifierNode) = node.invalidateDraw()

    /** ObserverModifierNode.observeReads(block): the block runs with its state reads tracked for the node. */
    fun <T> observeReads(node: T, block: () -> Any?) where T : androidx.compose.ui.Modifier.Node, T : androidx.compose.ui.node.ObserverModifierNode =
        node.observeReads { block() }

    /** CompositionLocalConsumerModifierNode.currentValueOf(local). */
    fun <T> readLocal(node: androidx.compose.ui.node.CompositionLocalConsumerModifierNode, local: androidx.compose.runtime.CompositionLocal<T>): T =
        node.currentValueOf(local)

    /** The node chain walk's pop(): the last pending node of the list, or null when there is none. */
    fun popNode(list: androidx.compose.runtime.collection.MutableVector<androidx.compose.ui.Modifier.Node>?): androidx.compose.ui.Modifier.Node? =
        if (list == null || list.isEmpty()) null else list.removeAt(list.size - 1)
}
