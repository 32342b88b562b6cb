/*
 * lazystaggered.StaggeredContent stands for compose-foundation's internal LazyStaggeredGridIntervalContent: the
 * grid's item count, each item's key and its content. A plain stand-in.
 */
package lazystaggered

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable

class StaggeredContent(
    val itemCount: Int,
    val key: (Int) -> Any,
    val content: @Composable LazyStaggeredGridItemScope.(Int) -> Unit
)
