/*
 * The shrinker's name h_2 for runtime-saveable's androidx.compose.runtime.saveable.SaveableStateRegistry.
 */
package l0

typealias h_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
