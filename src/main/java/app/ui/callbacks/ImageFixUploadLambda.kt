/*
 * Drives the image fix start button and the upload that follows it. The click branch validates
 * image and prompt, logs a start event, shows a loading indicator and requests an OSS token with a
 * mode 0 instance that shares the same states. When the token result arrives, mode 0 either
 * reports failure or uploads the image with the current size value, passing a processor of kind 15
 * to handle success.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.g1
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity
import app.aitask.ProcessorHolder
import app.callback.Callback
import app.upload.UploadAction
import com.ql.recovery.bean.OssParam
import analytics.EventTracker as EventReporter
import app.aitools.AiApi as OssUploader
import app.util.CommonUtils as ViewUtils

/**
 * One-argument callback of the image fix screen, e.g. (Any?) -> Unit:
 * mode 0 receives the upload parameters, mode 1 handles the start click.
 */
class ImageFixUploadLambda private constructor(
    val activity: AIImageFixActivity,
    val imageUriState: MutableState<Uri>,
    val promptState: MutableState<String>,
    val sizeState: g1,
    val mode: Int
) : (Any?) -> Any?, Callback {

    constructor(activity: AIImageFixActivity, imageUri: MutableState<Uri>, prompt: MutableState<String>, size: g1) : this(activity, imageUri, prompt, size, 1)

    /**
     * The g1 passed here as token is stored as sizeState, so both instances read the same state.
     */
    constructor(activity: AIImageFixActivity, token: g1, imageUri: MutableState<Uri>, prompt: MutableState<String>) : this(activity, imageUri, prompt, token, 0)

    override fun invoke(o: Any?): Any {
        when (mode) {
            0 -> {
                val user = o as OssParam?
                if (user == null) {
                    activity.showError("上传图片失败")
                } else {
                    // The photo goes up through the one OSS upload path; its URL reaches ProcessorHolder kind 15.
                    UploadAction(
                        activity,
                        activity,
                        (sizeState.value as Number).toInt(),
                        imageUriState.value,
                        ProcessorHolder(15, activity, promptState)::onSuccess
                    ).invoke(user)
                }
                return Unit
            }
            else -> {
                // The image is checked before the prompt. With no image, the toast and a has_image
                // 0 event occur even if the prompt is blank; with an image and a blank prompt,
                // only a toast is shown and nothing is logged.
                if (imageUriState.value == Uri.EMPTY) {
                    ViewUtils.showToast(activity, "请上传图片")
                    val reporter = EventReporter
                    val params = arrayOf(Pair("has_image", "0"))
                    reporter.logEvent(activity, "ImgEditClickStart", *params)
                } else {
                    val prompt = promptState
                    if (prompt.value.isBlank()) {
                        ViewUtils.showToast(activity, "请输入提示词描述")
                    } else {
                        val reporter = EventReporter
                        val params = arrayOf(Pair("has_image", "1"))
                        reporter.logEvent(activity, "ImgEditClickStart", *params)
                        activity.showLoading("处理中...")
                        OssUploader.getOssToken(
                            ImageFixUploadLambda(
                                activity = activity,
                                token = sizeState,
                                imageUri = imageUriState,
                                prompt = prompt
                            )
                        )
                    }
                }
                return Unit
            }
        }
    }
}
