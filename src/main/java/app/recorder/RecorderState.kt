package app.recorder

/**
 * State of Recorder2: Idle before start(), Recording2 while samples are written, then Completed or Error.
 */
sealed class RecorderState

object Idle : RecorderState()

object Recording2 : RecorderState()
