@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")
/*
 * Shrinker's names of Compose UI's node internals (androidx.compose.ui.node, reached through the
 * friend paths): J_2 = LayoutNode (G = layoutDelegate, its d = layoutState, r() = layoutPending,
 * s() = measurePending, R = isDeactivated, I() = isPlaced, F = nodes, its f = head, Q =
 * needsOnGloballyPositionedDispatch, z() = _children), F_2 = LayoutNode.LayoutState, F0_2 =
 * DepthSortedSet, p_2 = GlobalPositionAwareModifierNode (F = onGloballyPositioned), m_2 =
 * DelegatingNode (b = delegate), f_2 = DelegatableNode helpers (r = requireCoordinator, f = pop,
 * u = requireOwner).
 */
package M0

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DepthSortedSet
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.NodeChain
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.requireLayoutNode

typealias J_2 = LayoutNode
typealias F_2 = LayoutNode.LayoutState
typealias F0_2 = DepthSortedSet
typealias p_2 = GlobalPositionAwareModifierNode
typealias m_2 = DelegatingNode

val LayoutNode.G: LayoutNodeLayoutDelegate get() = layoutDelegate
val LayoutNodeLayoutDelegate.d: LayoutNode.LayoutState get() = layoutState
fun LayoutNode.r(): Boolean = layoutPending
fun LayoutNode.s(): Boolean = measurePending
val LayoutNode.R: Boolean get() = isDeactivated
fun LayoutNode.I(): Boolean = isPlaced
val LayoutNode.F: NodeChain get() = nodes
val NodeChain.f: Modifier.Node get() = head
var LayoutNode.Q: Boolean
    get() = needsOnGloballyPositionedDispatch
    set(value) { needsOnGloballyPositionedDispatch = value }
fun LayoutNode.z(): MutableVector<LayoutNode> = _children

fun GlobalPositionAwareModifierNode.F(coordinates: LayoutCoordinates) = onGloballyPositioned(coordinates)
val DelegatingNode.b: Modifier.Node? get() = delegate

object f_2 {
    @JvmStatic fun r(node: DelegatableNode, kind: Int): NodeCoordinator = node.requireCoordinator(NodeKind<Any>(kind))

    @JvmStatic fun f(list: MutableVector<Modifier.Node>?): Modifier.Node? =
        if (list == null || list.isEmpty()) null else list.removeAt(list.size - 1)

    /** u = requireOwner: the Owner (AndroidComposeView) the node is attached to. */
    @JvmStatic fun u(node: DelegatableNode): androidx.compose.ui.node.Owner = node.requireOwner()

    /** b = the private addLayoutNodeChildren: the head nodes of the node's layout children, last first. */
    @JvmStatic fun b(list: MutableVector<Modifier.Node>, node: Modifier.Node) {
        node.requireLayoutNode()._children.forEachReversed { list.add(it.nodes.head) }
    }
}

/** LayoutNode.b = its semanticsId (the id a node's autofill request names). */
val LayoutNode.b: Int get() = semanticsId
