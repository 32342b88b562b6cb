package T

import android.content.Intent
import androidx.compose.runtime.MutableState
import app.upload.UploadListener
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity

/**
 * The shrinker's name for app.aitask.ProcessorHolder, here its kind 15 (the image fix's upload
 * callback); ProcessorHolder's other kinds need minified appcompat and Compose internals and keep
 * it out of the build. The uploaded photo opens TaskLoadingActivity as a one-image task with the
 * prompt; a failure shows its message.
 */
class p_2(
    private val kind: Int,
    private val activity: AIImageFixActivity,
    private val promptState: MutableState<*>
) : UploadListener {
    override fun onSuccess(imageUrl: String) {
        val prompt = promptState.value as String
        val imageList = listOf(imageUrl)
        val intent = Intent(activity, TaskLoadingActivity::class.java)
        intent.putExtra("task_id", "")
        intent.putExtra("task_type", "ImageToImageSingle")
        intent.putExtra("func_type", "seedream40")
        intent.putExtra("prompt", prompt)
        intent.putExtra("image_ratio", "16:9")
        intent.putExtra("image_list", imageList.toTypedArray())
        activity.startActivity(intent)
    }

    override fun onFailure(errorMsg: String) {
        activity.showError(errorMsg)
    }
}
