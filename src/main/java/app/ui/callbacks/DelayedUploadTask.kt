package app.ui.callbacks

import app.ui.home.ResultUtils
import app.ui.render.VideoDetailState
import kotlinx.coroutines.CoroutineScope

/** 在协程中调用一次 [ResultUtils.uploadSingle] */
class DelayedUploadTask(
    private val uploader: VideoDetailState,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * No wait or check here: uploadSingle runs once, as soon as the coroutine starts, with mode
     * passed through.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ResultUtils.uploadSingle(uploader, mode)
    }
}
