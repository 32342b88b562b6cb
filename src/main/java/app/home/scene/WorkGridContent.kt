/*
 * Fills a lazy grid with one cell per visible work, followed by one trailing cell. The work cells
 * come from a WorkGridItemContent holding every constructor value, wrapped in ComposableBlock.
 */
package app.home.scene

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import k0.d_2 as ComposableBlock
import functions.Callback
import state.MutableSceneList
import app.ui.lazygrid.GridScope

class WorkGridContent(
    val visibleWorks: List<*>,
    val selectionMode: Boolean,
    val selectedSet: MutableSceneList,
    val modifierFlags: Int,
    val onSelectionChanged: Callback,
    val context: Context
) : Callback {

    override fun invoke(o: Any?): Any? {
        val lazyGridScope = o as LazyGridScope
        val visibleWorksSize = visibleWorks.size

        GridScope.items(
            lazyGridScope,
            visibleWorksSize,
            ComposableBlock(
                -1372369136,
                WorkGridItemContent(
                    visibleWorks = visibleWorks,
                    selectionMode = selectionMode,
                    selectedSet = selectedSet,
                    modifierFlags = modifierFlags,
                    onSelectionChanged = onSelectionChanged,
                    context = context
                ),
                true
            )
        )

        // Added after the work cells, so it always comes last, and it is still added when
        // visibleWorks is empty.
        GridScope.item(lazyGridScope, PrimaryComposableLambdas.composable)
        return Unit
    }
}
