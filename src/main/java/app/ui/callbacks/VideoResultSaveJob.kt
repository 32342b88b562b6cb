/*
 * Adds a watermark to the source video under the given key, announces the saved file only on
 * success, then dismisses the progress HUD.
 */
package app.ui.callbacks

import android.content.Context
import app.recorder.MediaUtils
import app.view.ViewUtil
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity

class VideoResultSaveJob(private val sourceUrl: String, private val fileKey: String, private val context: Context, private val activity: VideoResultActivity) {

    suspend operator fun invoke() {
        val success = MediaUtils.addWatermarkToVideo(sourceUrl, fileKey)
        if (success) {
            ViewUtil.notifyFileSaved(context, fileKey)
        }
        // The HUD is dismissed on both success and failure.
        activity.dismissHud()
    }
}
