/* layout.TailNode stands for compose-ui's TailModifierNode (internal), the node at the tail of a NodeChain. */
package layout

internal typealias TailNode = androidx.compose.ui.node.TailModifierNode
