/*
 * lazystaggered.VideoDetailState stands for compose-foundation's LazyStaggeredGridState; staggeredPosition.
 * staggeredRange is its internal scrollPosition.nearestRangeState, made here from the public
 * firstVisibleItemIndex (30-item window, 100 extra).
 */
package lazystaggered

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.State

typealias VideoDetailState = LazyStaggeredGridState

class StaggeredPosition(state: LazyStaggeredGridState) {
    val staggeredRange: State<IntRange> =
        androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState(state.firstVisibleItemIndex, 30, 100)
}

val LazyStaggeredGridState.staggeredPosition: StaggeredPosition get() = StaggeredPosition(this)
