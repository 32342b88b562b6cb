@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")
/*
 * Shrinker's name of compose-ui's SemanticsNodeCopy (androidx.compose.ui.platform): b = the ids of
 * its children; an id set's b(id) = contains.
 */
package N0

import androidx.collection.MutableIntSet
import androidx.compose.ui.platform.SemanticsNodeCopy

typealias d1_2 = SemanticsNodeCopy

val SemanticsNodeCopy.b: MutableIntSet get() = children

fun MutableIntSet.b(id: Int): Boolean = contains(id)
