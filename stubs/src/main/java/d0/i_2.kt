/*
 * Holds DeactivateCurrentGroup in a static field named c.
 */
@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")
/* Shrinker's name of compose-runtime's change-list operations: i_2.c = Operation.DeactivateCurrentGroup. */
package d0

import androidx.compose.runtime.changelist.Operation

object i_2 {
    @JvmField
    val c: Operation = Operation.DeactivateCurrentGroup
}
