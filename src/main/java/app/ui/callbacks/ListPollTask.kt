/*
 * Runs as a coroutine body and animates the lazy list to index count.value with offset
 * Int.MAX_VALUE, reading count at the moment it runs.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListState as PagerScroller
import kotlinx.coroutines.CoroutineScope

/** 列表不为空时滚动到 [count] 指定的项 */
class ListPollTask(
    private val viewModel: PagerScroller,
    private val flowState: MutableState<List<*>>,
    private val count: State<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the list's emptiness is checked; count is not compared with the list size.
        if (!flowState.value.isEmpty()) {
            viewModel.animateScrollToItem(count.value, Int.MAX_VALUE)
        }
    }
}
