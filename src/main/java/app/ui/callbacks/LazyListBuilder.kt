/*
 * Populates a LazyListScope from the items list. Each kind hands the scope, the current size of
 * items and a ResourceItemContent built for that kind to K.v_2.a. The non-zero kind then also
 * passes ListFooter.content to K.v_2.c. Because items.size is read on each invoke, the count
 * follows the list's size at that moment.
 */
package app.ui.callbacks

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.callbacks.ResourceItemContent as LazyItemBuilder

class LazyListBuilder(
    private val items: m0.p_2<Any?>,
    private val context: Context,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val listScope = scope as LazyListScope
                val itemCount = items.size
                // The item builder gets the same kind value, so the two branches share one content
                // class and differ in how it renders.
                val itemContent = LazyItemBuilder(items, context, 0)
                K.v_2.a(listScope, itemCount, null, k0.d_2(-2118251867, itemContent, true), 6)
                return Unit
            }
            else -> {
                val listScope = scope as LazyListScope
                val itemCount = items.size
                val itemContent = LazyItemBuilder(items, context, 1)
                K.v_2.a(listScope, itemCount, null, k0.d_2(1237561573, itemContent, true), 6)
                // Only the non-zero kind adds the footer, and it does so after the items call.
                K.v_2.c(listScope, null, ListFooter.content, 3)
                return Unit
            }
        }
    }
}
