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

internal object NodeUtils {
    fun invalidateNode(node: DrawModifierNode) = node.invalidateDraw()

    fun requireOwner(node: DelegatableNode): Owner = node.requireOwner()

    /** The alignment line's position in the placeable's applied result; Unspecified when it has none. */
    fun calculateAlignmentLine(placeable: NodePlaceable, alignmentLine: androidx.compose.ui.layout.AlignmentLine): Int =
        placeable.alignmentLines[alignmentLine] ?: androidx.compose.ui.layout.AlignmentLine.Unspecified
}
