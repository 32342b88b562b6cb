/*
 * Runs as a coroutine body that restores a scene into AIImageActivity and then moves the pager: to
 * page 1 for a multi-image scene and to page 0 otherwise. A null sceneData leaves everything
 * unchanged.
 */
package app.ui.callbacks

import androidx.compose.foundation.pager.PagerState as VideoDetailState
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.ql.recovery.bean.SceneData
import kotlinx.coroutines.CoroutineScope

/**
 * 进入场景时回填 [SceneData] 的提示词与图片：
 * 多于一张图时填入 `selectedImages`，否则填入 `imageUri`。
 */
class SceneLoadTask(
    private val sceneData: SceneData?,
    private val activity: AIImageActivity,
    private val uploader: VideoDetailState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = sceneData
        if (data != null) {
            val prompt = data.prompt
            activity.prompt.value = prompt
            // With three URLs, selectedImages ends with four entries, the last being Uri.EMPTY.
            // With one or zero URLs the list is ignored and photoUrl is parsed instead.
            if (data.photoUrlList.size > 1) {
                val selected = activity.selectedImages
                selected.clear()
                selected.addAll(data.photoUrlList.map(android.net.Uri::parse))
                selected.add(android.net.Uri.EMPTY)
                uploader.scrollToPage(1)
            } else {
                activity.imageUri.value = android.net.Uri.parse(data.photoUrl)
                uploader.scrollToPage(0)
            }
        }
    }
}
