/*
 * Registers one lazy-list interval that renders each element of items as a row. invoke builds a
 * single ResourceListItem shared by every row and wraps a per-row call to it in ComposableBlock.
 * It then adds an interval of items.size rows, with LambdaSelector.instance as key and a
 * DispatchingCallback over the same items as content type.
 */
package app.home.scene

import android.app.Activity
import androidx.compose.runtime.f0_2
import app.aitools.DispatchingCallback
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import functions.Callback
import k0.d_2 as ComposableBlock
import K.i_2 as ListContent
import K.f_2 as ListInterval
import androidx.compose.foundation.lazy.LazyListScope as ListScope

class LazyColumnContent(
    val items: List<*>,
    val activity: Activity,
    val selectedIndex: Int,
    val selectionMode: Boolean,
    val selectedState: f0_2<Boolean>
) : Callback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val listScope = o as ListScope
        val count = items.size
        val key = LambdaSelector.instance
        val contentType = DispatchingCallback(items, 22)

        // Values change names here: selectedIndex becomes mode, selectionMode becomes hasPassword
        // and selectedState becomes verified. Elements must all be Resource, because the unchecked
        // cast does not test them.
        val resourceListItem = ResourceListItem(
            resources = items as List<com.ql.recovery.bean.Resource>,
            activity = this.activity,
            mode = selectedIndex,
            hasPassword = selectionMode,
            verified = selectedState
        )

        // ResourceListItem's invoke is a source composable: the block hands each row to it.
        val rowContent: @Composable LazyItemScope.(Int) -> Unit = { resourceListItem(this, it) }
        val composableLambda = ComposableBlock(-1302805286, { scope: Any?, index: Any?, composer: Any?, changed: Any? ->
            (rowContent as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, index, composer as androidx.compose.runtime.Composer, changed as Int)
        }, true)
        (listScope as ListContent).intervals.addInterval(
            count,
            ListInterval(key, contentType, composableLambda)
        )
        return Unit
    }
}
