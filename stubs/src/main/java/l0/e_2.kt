/* Shrinker's name for SaveableStateHolder (androidx.compose.runtime.saveable). */
package l0

typealias e_2 = androidx.compose.runtime.saveable.SaveableStateHolder
