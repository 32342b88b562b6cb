package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body of DeferredTask kind 1: the image screen's pager goes to the page of the picked example.
 */
class ImageLoadTask(
    private val pagerState: N.d_2,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(page)
    }
}
