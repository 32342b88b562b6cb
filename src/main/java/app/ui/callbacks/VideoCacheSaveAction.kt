/*
 * Saves a video into the app's external cache directory. The callback takes a source file path and
 * builds a destination named after the current time in milliseconds with an .mp4 extension. It
 * passes both paths, the context and the activity to a coroutine job started through
 * activity.launchTask. Variant 0 uses CachedVideoSaveJob, and every other variant uses
 * CachedVideoExportJob.
 */
package app.ui.callbacks

import android.content.Context
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import java.io.File
import kotlin.jvm.internal.Lambda

class VideoCacheSaveAction(
    private val context: Context,
    private val activity: VideoResultActivity,
    private val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // p1 must be a non-null String, or the cast throws before any branch runs.
        val filePath = p1 as String
        when (variant) {
            0 -> {
                val externalCacheDir = context.getExternalCacheDir()
                // If getExternalCacheDir returns null, StringBuilder appends the text "null", so
                // the path becomes "null/<millis>.mp4" with a "/" separator.
                val path = externalCacheDir?.getPath()
                val builder = StringBuilder()
                builder.append(path)
                    .append(File.separator)
                    .append(System.currentTimeMillis())
                    .append(".mp4")
                // Two calls within the same millisecond produce the same destination path.
                val newFilePath = builder.toString()

                val saveCoroutine = CachedVideoSaveJob(filePath, newFilePath, context, activity, null)
                activity.launchTask(saveCoroutine)
                return Unit
            }
            else -> {
                val externalCacheDir = context.getExternalCacheDir()
                val path = externalCacheDir?.getPath()
                val builder = StringBuilder()
                builder.append(path)
                    .append(File.separator)
                    .append(System.currentTimeMillis())
                    .append(".mp4")
                val newFilePath = builder.toString()

                // This branch builds the path exactly as variant 0 does and differs only in the
                // job type.
                val saveCoroutine = CachedVideoExportJob(filePath, newFilePath, context, activity, null)
                activity.launchTask(saveCoroutine)
                return Unit
            }
        }
    }
}
