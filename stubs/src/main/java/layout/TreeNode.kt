/*
 * layout.TreeNode stands for compose-ui's LayoutNode (internal): nodeChain = its NodeChain (nodes), whose
 * headNode/tailNode are the chain's head and tail nodes and innerNode its inner coordinator (its layoutDelegate is
 * LayoutNode's own); childrenVector() = its _children vector, childrenView() = its children list.
 */
package layout

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.InnerNodeCoordinator
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain

internal typealias TreeNode = LayoutNode

internal val LayoutNode.nodeChain: NodeChain get() = nodes

internal val NodeChain.headNode: Modifier.Node get() = head

internal val NodeChain.tailNode: Modifier.Node get() = tail

internal val NodeChain.innerNode: InnerNodeCoordinator get() = innerCoordinator

internal fun LayoutNode.childrenVector(): MutableVector<LayoutNode> = _children

internal fun LayoutNode.childrenView(): List<LayoutNode> = children
