@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")
/*
 * Shrinker's name of compose-ui's LayoutNodeKt: a(node) = requireOwner; an owner's snapshot
 * observer's a(target, onChanged, block) = observeReads.
 */
package M0

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.node.OwnerScope
import androidx.compose.ui.node.OwnerSnapshotObserver
import androidx.compose.ui.node.requireOwner

object M_2 {
    @JvmStatic
    fun a(node: LayoutNode): Owner = node.requireOwner()
}

fun <T : OwnerScope> OwnerSnapshotObserver.a(target: T, onChanged: (T) -> Unit, block: () -> Unit) =
    observeReads(target, onChanged, block)
