/*
 * Stands in for CameraX's Recording (androidx.camera:camera-video), which no registry here
 * serves: a running recording. This machine has no camera, so stop() writes a small video file
 * of this stand-in's own making (an MP4 holding only its ftyp and an empty moov box) to the row
 * the recording was given, and reports the Finalize event with its uri.
 */
package androidx.camera.video

import android.net.Uri
import androidx.core.util.Consumer
import java.util.concurrent.Executor

class Recording internal constructor(
    private val options: MediaStoreOutputOptions,
    private val executor: Executor,
    private val listener: Consumer<VideoRecordEvent>,
) {
    private var stopped = false

    internal fun begin() {
        executor.execute { listener.accept(VideoRecordEvent.Start()) }
    }

    fun stop() {
        if (stopped) return
        stopped = true
        var uri: Uri = Uri.EMPTY
        var error = VideoRecordEvent.Finalize.ERROR_NONE
        var cause: Throwable? = null
        try {
            uri = options.contentResolver.insert(options.collectionUri, options.contentValues)
                ?: throw IllegalStateException("no row for the recording in ${options.collectionUri}")
            options.contentResolver.openOutputStream(uri)?.use { it.write(emptyMp4()) }
        } catch (e: Exception) {
            error = VideoRecordEvent.Finalize.ERROR_UNKNOWN
            cause = e
        }
        val event = VideoRecordEvent.Finalize(OutputResults(uri), error, cause)
        executor.execute { listener.accept(event) }
    }

    fun close() = stop()

    companion object {
        /** The clip this machine records for want of a camera (the driver's MediaRecorder writes it too). */
        fun emptyMp4(): ByteArray {
            val out = java.io.ByteArrayOutputStream()
            fun box(type: String, body: ByteArray) {
                val size = 8 + body.size
                out.write(byteArrayOf((size ushr 24).toByte(), (size ushr 16).toByte(), (size ushr 8).toByte(), size.toByte()))
                out.write(type.toByteArray(Charsets.US_ASCII))
                out.write(body)
            }
            box("ftyp", "isom".toByteArray(Charsets.US_ASCII) + byteArrayOf(0, 0, 2, 0) + "isommp41".toByteArray(Charsets.US_ASCII))
            box("moov", ByteArray(0))
            return out.toByteArray()
        }
    }
}
