package app.ui.callbacks

import android.content.Context
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import kotlin.coroutines.Continuation

/**
 * The save of a downloaded video (VideoCacheSaveAction variant 0): the labelled copy at [target]
 * goes into the gallery (saveVideoToGallery).
 */
class CachedVideoSaveJob(
    private val source: String,
    private val target: String,
    private val context: Context,
    private val activity: VideoResultActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        saveVideoToGallery(source, target, context, activity)
    }
}
