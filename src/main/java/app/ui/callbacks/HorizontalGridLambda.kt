/*
 * Fills a LazyGridScope with one item per element of items, each drawn by ResourceItemContent2
 * with the shared selectedState. The branches differ only in the variant passed to the renderer
 * and the integer passed with it to k0.d_2. Any caseIndex other than 0 or 1 uses variant 2.
 */
package app.ui.callbacks

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.ui.callbacks.ResourceItemContent2 as ItemRenderer

class HorizontalGridLambda(
    private val items: List<*>,
    private val caseIndex: Int,
    private val selectedState: MutableState<*>
): (LazyGridScope) -> Unit {
    override fun invoke(p1: LazyGridScope) {
        when (caseIndex) {
            0 -> { val gridScope = p1
                val itemList = items
                // The size is taken when invoke runs, so the list must already hold its final
                // items.
                val size = itemList.size
                val itemRenderer = ItemRenderer(itemList as List<Any>, 0, selectedState as MutableState<Any?>)
                L.t.d(gridScope, size,
                    k0.d_2(50832676, itemRenderer, true))
            }
            1 -> { val gridScope = p1
                val itemList = items
                val size = itemList.size
                val itemRenderer = ItemRenderer(itemList as List<Any>, 1, selectedState as MutableState<Any?>)
                L.t.d(gridScope, size,
                    k0.d_2(1458318389, itemRenderer, true))
            }
            else -> { val gridScope = p1
                val itemList = items
                val size = itemList.size
                val itemRenderer = ItemRenderer(itemList as List<Any>, 2, selectedState as MutableState<Any?>)
                L.t.d(gridScope, size,
                    k0.d_2(221099181, itemRenderer, true))

            }
        }
    }

}
