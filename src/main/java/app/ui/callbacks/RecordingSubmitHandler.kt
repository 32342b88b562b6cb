package app.ui.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.g1
import app.aitools.AiApi
import app.ui.ComposeHelper
import app.upload.UploadAction
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import java.io.File

/**
 * 提交 on AINumberRecordingActivity's finished-recording sheet, with the name given there (the
 * steps of NumberRecordingLambda kinds 1 and 0, which wait on app.aitools.TypedWrapper): without
 * login the login dialog opens; otherwise, once the network is there, the sheet closes, the waiting
 * dialog shows and the recording is uploaded (OSS token, then the file); its address becomes the
 * dubbing shown on the finished-dubbing sheet.
 */
class RecordingSubmitHandler(
    val activity: AINumberRecordingActivity, val step: g1, val loginVisible: MutableState<Boolean>,
    val finishVisible: MutableState<Boolean>, val waitingVisible: MutableState<Boolean>, val context: Context,
    val dubbingVisible: MutableState<Boolean>
) : m4.c_2 {
    override fun invoke(name: Any?): Any {
        activity.subtitleText.value = name as String
        if (AINumberRecordingActivity.readStep(step) == 0) {
            loginVisible.value = true
        } else {
            ComposeHelper.tabKey = "video_gen"
            activity.checkNetworkAndRun {
                finishVisible.value = false
                waitingVisible.value = true
                activity.setLoading(true)
                AiApi.getOssToken(UploadAction(activity, context, 0, Uri.fromFile(File(activity.titleText.value))) { url ->
                    waitingVisible.value = false
                    activity.setLoading(false)
                    activity.scriptText.value = url
                    dubbingVisible.value = true
                })
            }
        }
        return Unit
    }
}
