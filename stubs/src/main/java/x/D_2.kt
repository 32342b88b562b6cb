/* Shrinker's name for compose-animation's EnterTransition. */
package x

typealias D_2 = androidx.compose.animation.EnterTransition
