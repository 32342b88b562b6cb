package actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import app.aitools.AiApi
import app.upload.UploadAction
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The digital-human submission, run once the video and the dubbing are chosen and the network
 * check passed: the video is uploaded (then the dubbing, when it is a file on this device) and
 * TaskLoadingActivity starts the NumberHuman task with both addresses.
 */
class GenerateAction(
    private val activity: AINumberActivity,
    private val context: Context,
    private val state: State<*>,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.setWaitingVisible(true)
        activity.showLoading("上传视频中...")
        AiApi.getOssToken(UploadAction(activity, context, 0, activity.audioFileUri.value) { videoUrl ->
            val audio = Uri.parse(activity.audioUrl.value)
            if (audio.scheme == "content" || audio.scheme == "file") {
                AiApi.getOssToken(UploadAction(activity, context, 0, audio) { openTask(videoUrl, it) })
            } else {
                openTask(videoUrl, activity.audioUrl.value)
            }
        })
    }

    private fun openTask(videoUrl: String, audio: String) {
        activity.setWaitingVisible(false)
        val intent = Intent(context, TaskLoadingActivity::class.java)
        intent.putExtra("task_id", "")
        intent.putExtra("task_type", "NumberHuman")
        intent.putExtra("video_url", videoUrl)
        intent.putExtra("audio_url", audio)
        context.startActivity(intent)
    }
}
