/*
 * Recorder state that carries the finished WAV file built by Recorder2.stop().
 */
package app.recorder

import java.io.File

data class Completed(val file: File) : RecorderState()
