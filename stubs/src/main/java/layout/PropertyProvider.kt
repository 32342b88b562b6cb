/*
 * layout.PropertyProvider stands for compose-ui's SemanticsModifierNode: shouldMergeDescendants()/
 * shouldClearDescendants() = shouldMerge/ClearDescendantSemantics, applyProperties(receiver) = applySemantics.
 */
package layout

import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias PropertyProvider = SemanticsModifierNode

fun SemanticsModifierNode.shouldMergeDescendants(): Boolean = shouldMergeDescendantSemantics

fun SemanticsModifierNode.shouldClearDescendants(): Boolean = shouldClearDescendantSemantics

fun SemanticsModifierNode.applyProperties(receiver: SemanticsPropertyReceiver) = receiver.applySemantics()
