package components

import android.content.Context
import android.net.Uri
import analytics.EventTracker
import app.ui.actions.UploadCallback
import app.util.CommonUtils
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.ql.recovery.bean.SceneData

/**
 * The dancing screen's submit, as cb/MenuClickAction kind 0 (which hands on to it), cb/DeferredTask
 * kind 0 and cb/UiActionLambda kind 0 hold it (the last two stay out of the build with the other
 * screens they serve): no photo or no template is refused; otherwise the photo is uploaded and the
 * loading screen submits the dance (task type Dancing, template2video).
 */
object VideoGenerator {
    fun start(activity: AIDancingActivity, context: Context, uri: Uri, template: String, scene: SceneData) {
        if (uri == Uri.EMPTY) {
            CommonUtils.showToast(context, "请上传图片")
            return
        }
        val provider = scene.provider
        if (!(!provider.isNullOrEmpty() && scene.provider == "kie" || !template.isBlank())) {
            CommonUtils.showToast(context, "模版不能为空")
            return
        }
        EventTracker.logEvent(
            activity,
            "VideoGenClickStart",
            "func_type" to "photo_dance",
            "special_template" to if (!provider.isNullOrEmpty() || scene.provider == "kie") "custom" else "vidu"
        )
        activity.uploadImage(context, 0, uri, UploadCallback(activity, template, scene, 6))
    }
}
