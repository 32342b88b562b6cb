/* layout.AggregateNode stands for compose-ui's DelegatingNode; firstDelegate = its (internal) first delegate. */
package layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode

typealias AggregateNode = DelegatingNode

val DelegatingNode.firstDelegate: Modifier.Node? get() = delegate
