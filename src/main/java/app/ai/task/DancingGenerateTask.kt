package app.ai.task

import android.content.Context
import android.net.Uri
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.ql.recovery.bean.SceneData
import components.VideoGenerator

/**
 * The dancing screen's submit as DeferredTask kind 0 hands it to AIDancingActivity.runTask: the photo and
 * the template (modelId) of the chosen scene go to VideoGenerator.start.
 */
class DancingGenerateTask(
    private val index: Int,
    private val kind: Int,
    private val scene: SceneData,
    private val activity: AIDancingActivity,
    private val context: Context,
    private val imageUri: Uri,
    private val modelId: String
) : () -> Unit {
    override fun invoke() {
        VideoGenerator.start(activity, context, imageUri, modelId, scene)
    }
}
