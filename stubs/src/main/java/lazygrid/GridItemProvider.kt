/*
 * lazygrid.GridItemProvider stands for compose-foundation's file-private LazyGridItemProviderImpl: the grid
 * state, its interval content and the nearest-range key map, answering item count, key and index and composing
 * an item. A plain stand-in.
 */
package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import keymap.RangeKeyIndexMap

class GridItemProvider(
    val state: GridState,
    val content: GridContent,
    val keyMap: RangeKeyIndexMap
) {
    val itemCount: Int get() = content.itemCount

    fun getKey(index: Int): Any = keyMap.getKey(index) ?: content.key(index)

    fun getIndex(key: Any): Int = keyMap.getIndex(key)

    @Composable
    fun Item(scope: LazyGridItemScope, index: Int) {
        content.content(scope, index)
    }
}
