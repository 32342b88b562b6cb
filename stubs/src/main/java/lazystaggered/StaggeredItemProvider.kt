/*
 * lazystaggered.StaggeredItemProvider stands for compose-foundation's file-private
 * LazyStaggeredGridItemProviderImpl: the state, its interval content and the nearest-range key map. A plain
 * stand-in.
 */
package lazystaggered

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import keymap.RangeKeyIndexMap

class StaggeredItemProvider(
    val state: VideoDetailState,
    val content: StaggeredContent,
    val keyMap: RangeKeyIndexMap
) {
    val itemCount: Int get() = content.itemCount

    fun getKey(index: Int): Any = keyMap.getKey(index) ?: content.key(index)

    fun getIndex(key: Any): Int = keyMap.getIndex(key)

    @Composable
    fun Item(scope: LazyStaggeredGridItemScope, index: Int) {
        content.content(scope, index)
    }
}
