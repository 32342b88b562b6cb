package app.ui.callbacks

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.ComposeHelper
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity

/**
 * The image fix screen's "开始改图" click: AiActivityAction's kind 2 (same six slots), which stays
 * out of the build with the video and camera screens its other kinds serve. A stage of 0 (logged
 * out) opens the login dialog; otherwise, with a network, ImageFixUploadLambda checks the photo
 * and the prompt and uploads.
 */
class ImageFixClickAction(
    private val activity: AIImageFixActivity,
    private val stage: State<*>,
    private val dialogState: MutableState<*>,
    private val uriState: MutableState<*>,
    private val promptState: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (stage.value == 0) {
            (dialogState as MutableState<Boolean>).value = true
        } else {
            ComposeHelper.tabKey = "img_gen"
            val upload = ImageFixUploadLambda(activity, uriState as MutableState<Uri>, promptState as MutableState<String>, stage)
            activity.checkNetworkAndRun { upload(null) }
        }
    }
}
