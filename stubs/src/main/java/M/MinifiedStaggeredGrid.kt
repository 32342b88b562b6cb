/*
 * Shrinker's names of the lazy staggered grid (androidx.compose.foundation.lazy.staggeredgrid):
 * x_2 = LazyStaggeredGridState (g() = layoutInfo), its layout info's m = visibleItemsInfo,
 * q_2 = LazyStaggeredGridItemInfo (a = index).
 */
package M

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridLayoutInfo
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

typealias x_2 = LazyStaggeredGridState

typealias q_2 = LazyStaggeredGridItemInfo

fun LazyStaggeredGridState.g(): LazyStaggeredGridLayoutInfo = layoutInfo

val LazyStaggeredGridLayoutInfo.m: List<LazyStaggeredGridItemInfo> get() = visibleItemsInfo

val LazyStaggeredGridItemInfo.a: Int get() = index
