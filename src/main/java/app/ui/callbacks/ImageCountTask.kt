/*
 * Runs as a coroutine body and jumps, without animation, to the index after the last entry of
 * items with the largest possible scroll offset.
 */
package app.ui.callbacks

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState as PagerScroller
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import kotlinx.coroutines.CoroutineScope

/** 列表不为空时滚动到列表末尾 */
class ImageCountTask(
    private val viewModel: PagerScroller,
    private val items: MutableState<List<*>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!items.value.isEmpty()) {
            val itemCount = items.value.size
            val viewModel = viewModel
            // The index is the list size, one past the last item; for example, 5 items scroll to
            // index 5 with offset Int.MAX_VALUE.
            viewModel.scrollToItem(itemCount, Int.MAX_VALUE)
        }
    }
}
