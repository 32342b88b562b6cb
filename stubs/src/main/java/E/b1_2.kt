/* Shrinker's name of foundation's internal NestedScrollScope (androidx.compose.foundation.gestures), the scope a scrollable's fling scrolls through. */
package E

internal typealias b1_2 = androidx.compose.foundation.gestures.NestedScrollScope
