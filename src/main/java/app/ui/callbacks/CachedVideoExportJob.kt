package app.ui.callbacks

import android.content.Context
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import kotlin.coroutines.Continuation

/**
 * The export of a downloaded video (VideoCacheSaveAction variant 1): the labelled copy is written
 * to [target] (VideoResultSaveJob).
 */
class CachedVideoExportJob(
    private val source: String,
    private val target: String,
    private val context: Context,
    private val activity: VideoResultActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        VideoResultSaveJob(source, target, context, activity).invoke()
    }
}
