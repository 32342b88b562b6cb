/*
 * Copies a finished video into the shared MediaStore video collection and reports the outcome
 * through VideoResultActivity. The work starts only when MediaUtils.addWatermarkToVideo returns
 * true for the profile name and path. The file at videoPath is then streamed into a new gallery
 * row, the result screen is launched, the row's is_pending flag is cleared and a media scan
 * broadcast is sent.
 */
package app.ui.callbacks

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import java.io.FileInputStream
import app.recorder.MediaUtils
import app.ui.home.ResultUtils

suspend fun saveVideoToGallery(
    profileName: String,
    videoPath: String,
    context: Context,
    activity: VideoResultActivity
) {
    if (MediaUtils.addWatermarkToVideo(profileName, videoPath)) {
        val fileName = "${System.currentTimeMillis()}.mp4"
        try {
            val contentValues: ContentValues = ResultUtils.createVideoValues(fileName)
            val resolver = context.contentResolver
            val insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            // A null insert Uri ends the save with neither a result screen nor a failure screen.
            if (insertUri != null) {
                val outputStream = resolver.openOutputStream(insertUri)
                // No stream: the empty gallery row is removed and no result is shown.
                if (outputStream == null) {
                    resolver.delete(insertUri, null, null)
                    return
                }
                val inputStream = FileInputStream(videoPath)
                outputStream.use { out ->
                    inputStream.use { input ->
                        val buffer = ByteArray(1024)
                        // Copies in 1024-byte chunks: a 2500-byte file reads 1024, 1024 and 452
                        // bytes, then read returns -1 and the loop stops.
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            out.write(buffer, 0, read)
                        }
                        out.flush()
                        out.close()
                        input.close()
                    }
                }
                activity.launchMain(ShowVideoResultCoroutine(activity, null) as suspend () -> Unit)
                contentValues.clear()
                contentValues.put("is_pending", false)
                resolver.update(insertUri, contentValues, null, null)
                val scanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                scanIntent.data = insertUri
                context.sendBroadcast(scanIntent)
            }
        } catch (_: Exception) {
            // Any exception thrown inside the try, from insert, copy, update or broadcast, lands
            // here and launches the failure coroutine with a fixed message.
            activity.launchMain(ShowSaveFailureCoroutine(activity, "文件写入失败", null) as suspend () -> Unit)
        }
    }
}
