/*
 * Shrinker's member names on the lazy staggered grid's state (androidx.compose.foundation.lazy.staggeredgrid):
 * n = LazyStaggeredGridState's internal scrollPosition, a() = its index (what firstVisibleItemIndex reads).
 */
package M

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

internal val LazyStaggeredGridState.n: LazyStaggeredGridScrollPosition get() = scrollPosition

internal fun LazyStaggeredGridScrollPosition.a(): Int = index
