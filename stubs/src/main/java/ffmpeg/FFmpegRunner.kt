// Stand-in for the ffmpeg runtime that app.recorder.buildFfmpegArgs builds its argument arrays for
// (a native library the JVM build cannot have). It runs one argument array the way ffmpeg reads it
// here: the file after "-i" is written to the last argument (the output); the -vf drawtext filter
// is not drawn, so the copy carries no label. Returns false when the input cannot be read.
package ffmpeg

import java.io.File

object FFmpegRunner {
    fun execute(args: Array<String>): Boolean {
        val input = args.indexOf("-i").let { if (it >= 0 && it + 1 < args.size) File(args[it + 1]) else null }
        if (input == null || !input.isFile) return false
        return try {
            input.copyTo(File(args.last()), overwrite = true)
            true
        } catch (e: java.io.IOException) {
            false
        }
    }
}
