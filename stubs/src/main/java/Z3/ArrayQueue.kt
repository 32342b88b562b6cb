/* Shrinker's name for kotlin.collections.ArrayDeque (here of untyped elements: a saved back stack's entry states). */
package Z3

typealias ArrayQueue = kotlin.collections.ArrayDeque<Any?>
