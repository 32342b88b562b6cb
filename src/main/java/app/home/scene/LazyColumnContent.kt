package app.home.scene

import android.app.Activity
import androidx.compose.runtime.f0_2
import app.aitools.DispatchingCallback
import app.functions.Callback
import app.ui.composable.ComposableBlock
import app.ui.lazylist.ListContent
import app.ui.lazylist.ListInterval
import app.ui.lazylist.ListScope

class LazyColumnContent(
    val items: List<*>,
    val activity: Activity,
    val selectedIndex: Int,
    val selectionMode: Boolean,
    val selectedState: f0_2
) : Callback {

    /**
     * Adds a single interval covering every item, so an empty list adds an interval of zero items
     * rather than none.
     */
    override fun invoke(o: Any?): Any? {
        val listScope = o as ListScope
        val count = items.size
        val key = LambdaSelector.instance
        val contentType = DispatchingCallback(items, 22)

        // Every row is built by this one ResourceListItem, which gets the whole list and the
        // selection state rather than one element.
        val resourceListItem = ResourceListItem(
            modelsList = items,
            activity = this.activity,
            selectedIndex = selectedIndex,
            selectionMode = selectionMode,
            selectedState = selectedState
        )

        val composableLambda = ComposableBlock(-1302805286, resourceListItem, true)
        (listScope as ListContent).intervals.addInterval(
            count,
            ListInterval(key, contentType, composableLambda)
        )
        return Unit
    }
}
