/*
 * lazygrid.GridState stands for compose-foundation's LazyGridState; gridPosition.gridRange is its private
 * scrollPosition.nearestRangeState, made here from the public firstVisibleItemIndex (30-item window, 100 extra).
 */
package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState

typealias GridState = LazyGridState

class GridPosition(state: LazyGridState) {
    internal val gridRange: LazyLayoutNearestRangeState = LazyLayoutNearestRangeState(state.firstVisibleItemIndex, 30, 100)
}

val LazyGridState.gridPosition: GridPosition get() = GridPosition(this)
