package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import java.util.ArrayList

/**
 * The reference-to-video task that VideoGenerateCallback hands to AIVideoMultipleActivity.processSelection:
 * given the uploaded images' addresses, it starts the task loading with them.
 */
class DancingTaskRunnable(
    private val duration: Int,
    private val videoActivity: AIVideoMultipleActivity,
    private val prompt: String,
    private val style: String,
    private val ratio: String,
    private val images: ArrayList<String>
) : (ArrayList<String>) -> Unit {

    override fun invoke(urls: ArrayList<String>) {
        this.images.addAll(urls)
        AIVideoMultipleActivity.startTaskLoading(this.duration, this.videoActivity, this.prompt, this.style, this.ratio, this.images)
    }
}
