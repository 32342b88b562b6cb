package app.ui.callbacks

import androidx.compose.foundation.pager.PagerState as VideoDetailState
import kotlinx.coroutines.CoroutineScope

/** 在协程中调用一次 [VideoDetailState.scrollToPage] */
class DelayedUploadTask(
    private val uploader: VideoDetailState,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * No wait or check here: scrollToPage runs once, as soon as the coroutine starts, with mode
     * passed through.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        uploader.scrollToPage(mode)
    }
}
