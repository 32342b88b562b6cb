package app.ui

import android.content.Intent
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.ql.recovery.bean.KieConfigData
import com.ql.recovery.bean.SceneData

/**
 * The photo-effect upload's result handler of MenuClickAction kind 1: the body of
 * app/ai/handlers/DispatchLambda kind 6 (fields in its order: activity, prompt, template id, scene),
 * which stays out of the build with the other screens that dispatcher serves. The uploaded
 * photo's path goes to the loading screen, which submits the effect task.
 */
class EffectCallback(
    private val activity: AIPhotoEffectActivity,
    private val prompt: String?,
    private val templateId: String?,
    private val scene: SceneData?,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(path: String) {
        val intent = Intent(activity, TaskLoadingActivity::class.java)
        intent.putExtra("prompt", prompt)
        intent.putExtra("template_id", templateId)
        intent.putExtra("image_path", path)
        intent.putExtra("task_id", "")
        intent.putExtra("task_type", "ImageToVideoEffect")
        intent.putExtra("func_type", "template2video")
        // kieConfig and provider are added only when scene data exists; a missing provider
        // falls back to "vidu".
        if (scene != null) {
            val kieConfigData: KieConfigData? = scene.kieConfig
            intent.putExtra("kieConfig", GsonHolder.GSON.toJson(kieConfigData))
            intent.putExtra("provider", scene.provider ?: "vidu")
        }
        activity.startActivity(intent)
    }
}
