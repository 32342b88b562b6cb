/*
 * lazylist.ListItemProvider stands for compose-foundation's internal LazyListItemProviderImpl: the
 * list state, its interval content, the item scope and the nearest-range key map, answering item
 * count, key and index and composing an item. A plain stand-in.
 */
package lazylist

import androidx.compose.runtime.Composable
import keymap.RangeKeyIndexMap

class ListItemProvider(
    val state: ListState,
    val content: ItemContent,
    val scope: ItemScope,
    val keyMap: RangeKeyIndexMap
) {
    val itemCount: Int get() = content.itemCount

    fun getKey(index: Int): Any = keyMap.getKey(index) ?: content.key(index)

    fun getIndex(key: Any): Int = keyMap.getIndex(key)

    @Composable
    fun Item(index: Int) {
        content.content(scope, index)
    }

    /** The provider as LazyListState builds it: the item scope is the list's own LazyItemScopeImpl. */
    constructor(state: ListState, content: ItemContent, keyMap: RangeKeyIndexMap) :
        this(state, content, androidx.compose.foundation.lazy.LazyItemScopeImpl(), keyMap)
}
