/* Shrinker's name for foundation's Orientation (androidx.compose.foundation.gestures): Horizontal, Vertical. */
package E

typealias x0_2 = androidx.compose.foundation.gestures.Orientation
