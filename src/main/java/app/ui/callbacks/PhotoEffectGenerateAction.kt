/*
 * Checks the inputs for a photo-effect video request, logs a start event and hands the work to the
 * activity as a GridContentLambda. The checks run in order (login, then image, then template), and
 * the first one that fails shows a prompt and stops.
 */
package app.ui.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import analytics.EventTracker
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.ql.recovery.bean.SceneData
import app.ui.ComposeHelper
import app.util.CommonUtils

class PhotoEffectGenerateAction(
    private val authState: Int,
    private val imageUri: Uri,
    private val context: Context,
    private val sceneData: SceneData?,
    private val templateName: String,
    private val activity: AIPhotoEffectActivity,
    private val showLoginState: MutableState<Boolean>,
    private val modelValue: String,
) : () -> Any? {

    override fun invoke(): Any? {
        // authState 0 sets showLoginState to open the login prompt instead of showing a toast.
        if (authState == 0) {
            showLoginState.value = true
            return Unit
        }
        if (imageUri == Uri.EMPTY) {
            CommonUtils.showToast(context, "请上传图片")
            return Unit
        }

        // When sceneData is null the template check is skipped, so an empty templateName still
        // passes.
        val scene = sceneData
        if (scene != null) {
            val provider = scene.provider
            // Providers other than "kie" need a template.
            val needsTemplate = provider == null || provider.isEmpty() || scene.provider != "kie"
            if (needsTemplate && templateName.isBlank()) {
                CommonUtils.showToast(context, "模版不能为空")
                return Unit
            }
        }

        val provider = scene?.provider
        // Any non-empty provider counts as custom: "kie" or "abc" gives "custom", while a null or
        // empty provider, or a null sceneData, gives "vidu".
        val customSpecial = provider != null && provider.isNotEmpty() || scene?.provider == "kie"
        val specialTemplateValue = if (customSpecial) "custom" else "vidu"
        EventTracker.logEvent(
            activity,
            "VideoGenClickStart",
            Pair("func_type", "photo_effect"),
            Pair("special_template", specialTemplateValue),
        )
        ComposeHelper.tabKey = "video_gen"
        activity.runAction(GridContentLambda(activity, context, authState, imageUri, modelValue, templateName, sceneData))
        return Unit
    }
}
