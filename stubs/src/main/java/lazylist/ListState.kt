/*
 * lazylist.ListState stands for compose-foundation's LazyListState; rangeHolder.rangeState is its
 * internal scrollPosition.nearestRangeState (the item range around the first visible item that
 * keys are looked up in), worked out here from the public firstVisibleItemIndex.
 */
package lazylist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

typealias ListState = LazyListState

class RangeHolder(state: LazyListState) {
    val rangeState: State<IntRange> = derivedStateOf {
        val first = state.firstVisibleItemIndex
        val start = maxOf(0, first / 30 * 30 - 100)
        start until (first / 30 * 30 + 30 + 100)
    }
}

val LazyListState.rangeHolder: RangeHolder get() = RangeHolder(this)

/** listPosition.listRange = LazyListState's scrollPosition.nearestRangeState, worked out as rangeHolder does. */
val LazyListState.listPosition: RangeHolder get() = rangeHolder

val RangeHolder.listRange: State<IntRange> get() = rangeState
