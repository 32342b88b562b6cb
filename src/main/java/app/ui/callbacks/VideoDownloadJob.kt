/*
 * Downloads a video URL into the app's external video folder and passes the local path to the
 * callback. A file named after the MD5 of the URL is reused if it already exists. An IOException
 * deletes a half-written file and shows the download-failure message on the main thread.
 */
package app.ui.callbacks

import app.util.CommonUtils
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class VideoDownloadJob(private val activity: VideoResultActivity, private val url: String, private val callback: (String) -> Unit) {

    suspend operator fun invoke() {
        val downloadUrl = url
        val typeActivity = activity
        var inputStream: InputStream? = null
        // The file being written, until it is whole; a failed copy deletes it so no part is cached.
        var partFile: File? = null
        try {
            inputStream = (URL(downloadUrl).openConnection() as HttpURLConnection).inputStream
            // A null external directory ends the job without calling the callback.
            val videoDir = typeActivity.getExternalFilesDir("video")
            if (videoDir == null) return
            // The same URL always maps to the same file name, which is what makes the
            // existing-file check act as a cache.
            val path = "" + videoDir.toString() + File.separator + CommonUtils.md5(downloadUrl) + ".mp4"
            val videoFile = File(path)
            // Already downloaded
            if (videoFile.exists()) {
                callback(path)
                return
            }
            if (!videoFile.exists()) {
                videoFile.createNewFile()
            }
            partFile = videoFile
            val outputStream = FileOutputStream(path)
            // The stream is copied in 4096-byte chunks until read returns -1.
            val buffer = ByteArray(0x1000)
            var length: Int
            while (true) {
                length = inputStream!!.read(buffer)
                if (length == -1) {
                    break
                }
                outputStream.write(buffer, 0, length)
            }
            outputStream.flush()
            outputStream.close()
            // The file is complete here, so partFile is cleared before closing the input. A
            // failure while closing then leaves the finished file in place.
            partFile = null
            inputStream!!.close()
            callback(path)
        } catch (e: IOException) {
            e.toString()
            // Only a file still being written is deleted, and the callback is not called on
            // failure.
            partFile?.delete()
            typeActivity.launchMain(ShowSaveErrorTask(typeActivity, "下载失败", null) as suspend () -> Unit)
        }
    }
}
