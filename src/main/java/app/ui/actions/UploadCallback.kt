package app.ui.actions

import android.content.Intent
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.SceneData

/**
 * The (String) -> Unit BaseActivity.uploadImage hands the uploaded image's url to. Kind 6 is the
 * photo dance's submit (UiActionLambda kind 0, VideoGenerator.start): the loading screen submits the
 * dance with template [name] (task type Dancing, template2video) and the scene's provider settings.
 */
class UploadCallback(
    private val activity: BaseActivity,
    private val name: String,
    private val scene: SceneData,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(path: String) {
        when (kind) {
            6 -> {
                val intent = Intent(activity, TaskLoadingActivity::class.java)
                intent.putExtra("template_id", name)
                intent.putExtra("image_path", path)
                intent.putExtra("task_id", "")
                intent.putExtra("task_type", "Dancing")
                intent.putExtra("func_type", "template2video")
                intent.putExtra("kieConfig", GsonHolder.GSON.toJson(scene.kieConfig))
                intent.putExtra("provider", scene.provider ?: "vidu")
                activity.startActivity(intent)
            }
        }
    }
}
