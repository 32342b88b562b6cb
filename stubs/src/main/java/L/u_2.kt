@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")
/* Shrinker's name of compose-foundation's LazyGridSlots(sizes, positions). */
package L

typealias u_2 = androidx.compose.foundation.lazy.grid.LazyGridSlots
