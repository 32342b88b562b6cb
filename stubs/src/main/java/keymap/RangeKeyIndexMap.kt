/*
 * keymap.RangeKeyIndexMap stands for compose-foundation's internal NearestRangeKeyIndexMap: the
 * keys of the items in the given range mapped to their indexes. A plain stand-in.
 */
package keymap

import lazylist.ItemContent

class RangeKeyIndexMap(range: IntRange, content: ItemContent) {
    private val first = range.first
    private val keys: List<Any> = (range.first..minOf(range.last, content.itemCount - 1)).map(content.key)
    private val indexes: Map<Any, Int> = keys.withIndex().associate { it.value to it.index + first }

    fun getIndex(key: Any): Int = indexes[key] ?: -1

    fun getKey(index: Int): Any? = keys.getOrNull(index - first)

    /** The same map over a lazy grid's or staggered grid's interval content (their item count and keys). */
    constructor(range: IntRange, content: lazygrid.GridContent) : this(range, ItemContent(content.itemCount, content.key) { })

    constructor(range: IntRange, content: lazystaggered.StaggeredContent) : this(range, ItemContent(content.itemCount, content.key) { })
}
