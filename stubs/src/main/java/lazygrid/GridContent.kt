/*
 * lazygrid.GridContent stands for compose-foundation's internal LazyGridIntervalContent: the grid's item count,
 * each item's key and its content. Foundation keeps it internal; a plain stand-in.
 */
package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class GridContent(
    val itemCount: Int,
    val key: (Int) -> Any,
    val content: @Composable LazyGridItemScope.(Int) -> Unit
)
