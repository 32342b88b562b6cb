/*
 * The shrinker's name k_2 for runtime-saveable's androidx.compose.runtime.saveable.Saver (of any value).
 */
package l0

typealias k_2 = androidx.compose.runtime.saveable.Saver<Any?, Any>
