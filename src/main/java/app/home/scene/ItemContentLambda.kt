/*
 * Holds two prebuilt composable lambdas that add a 120 dp spacer as a trailing item, one for lazy
 * grids and one for staggered grids.
 */
package app.home.scene

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 列表底部留白
object ItemContentLambda {
    @JvmField
    val LAZY_ITEM: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(120.dp))
    }

    /**
     * MainScreen adds this as the last staggered-grid item, so the final row of cards can scroll
     * clear of the screen bottom.
     */
    @JvmField
    val GRID_ITEM: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(120.dp))
    }
}
