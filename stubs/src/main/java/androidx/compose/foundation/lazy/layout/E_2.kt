/* E_2: compose-foundation's LazyLayoutNearestRangeState (internal), the State<IntRange> of a lazy layout's nearest item range. */
package androidx.compose.foundation.lazy.layout

internal typealias E_2 = LazyLayoutNearestRangeState
