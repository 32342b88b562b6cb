/*
 * Invented names of compose-ui's node internals that the catch-all app.ui.callbacks.MultiActionLambda2
 * (kind 10, a node's layer matrix change) uses: DrawNode = Modifier.Node (isAttached),
 * NodeUtils.requireOwner = DelegatableNode.requireOwner(), and the owner's onMatrixUpdated = its
 * RectManager's onLayoutLayerPositionalPropertiesChanged for the node's layout node.
 */
package app.ui.owner

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner

typealias DrawNode = Modifier.Node

fun Modifier.Node.isAttached(): Boolean = isAttached

internal object NodeUtils {
    fun requireOwner(node: DelegatableNode): Owner = node.requireOwner()
}

@Suppress("UNUSED_PARAMETER")
internal fun Owner.onMatrixUpdated(node: DelegatableNode, matrix: FloatArray) {
    rectManager.onLayoutLayerPositionalPropertiesChanged(node.requireLayoutNode())
}
