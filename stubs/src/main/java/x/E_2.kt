/* Shrinker's name for compose-animation's ExitTransition. */
package x

typealias E_2 = androidx.compose.animation.ExitTransition
