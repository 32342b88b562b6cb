package app.recorder

import ffmpeg.FFmpegRunner

/**
 * The watermark helpers as the save jobs call them (MediaUtils.addWatermarkToVideo): the label's
 * ffmpeg arguments are built by the file functions of MediaUtils.kt and run here; true when the
 * labelled copy was written to [output].
 */
object MediaUtils {
    suspend fun addWatermarkToVideo(input: String, output: String): Boolean {
        return FFmpegRunner.execute(app.recorder.addWatermarkToVideo(input, output))
    }
}
