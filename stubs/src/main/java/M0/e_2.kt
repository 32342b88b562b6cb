@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")
/*
 * Shrinker's name of NodeCoordinator's companion callbacks: e = onCommitAffectingLayer (private,
 * read by reflection).
 */
package M0

import androidx.compose.ui.node.NodeCoordinator

object e_2 {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val e: (NodeCoordinator) -> Unit = NodeCoordinator::class.java.getDeclaredField("onCommitAffectingLayer")
        .also { it.isAccessible = true }.get(null) as (NodeCoordinator) -> Unit
}
