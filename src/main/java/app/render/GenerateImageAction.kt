package app.render

import android.content.Context
import android.net.Uri
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import extensions.parseList
import modes.AITaskType

/**
 * The image generator's submit, run by SceneNavigationAction kind 1 once its checks pass: by the
 * selected mode, uploads the picked image (or images) and starts the task, as the generator's
 * 开始生成 does.
 */
class GenerateImageAction(
    private val activity: AIImageActivity,
    private val context: Context,
    private val index: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (activity.getSelectedMode() == AITaskType.ImageToImageSingle) {
            activity.uploadImage(context, activity.userTag(), activity.imageUri.value) { activity.launchSingleImageTask(it) }
        } else if (activity.getSelectedMode() == AITaskType.ImageToImageMulti) {
            activity.uploadImages(context, activity.userTag(), ArrayList(activity.selectedImages.filter { it != Uri.EMPTY })) {
                activity.launchImageListTask(ArrayList(it.parseList()))
            }
        } else {
            activity.launchImageListTask(ArrayList())
        }
    }
}
