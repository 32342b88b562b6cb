/*
 * Shrinker's name for LazyListState (androidx.compose.foundation.lazy): f(index) = scrollToItem,
 * j(index, scrollOffset) = animateScrollToItem.
 */
package K

import androidx.compose.foundation.lazy.LazyListState

typealias E_2 = LazyListState

suspend fun LazyListState.f(index: Int) = scrollToItem(index)

suspend fun LazyListState.j(index: Int, scrollOffset: Int) = animateScrollToItem(index, scrollOffset)
