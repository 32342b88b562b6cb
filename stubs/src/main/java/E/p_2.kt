/* Shrinker's name of foundation's FlingBehavior (androidx.compose.foundation.gestures), the fling whose decay frames a frame handler runs. */
package E

typealias p_2 = androidx.compose.foundation.gestures.FlingBehavior
