/*
 * Stands in for CameraX's VideoRecordEvent (androidx.camera:camera-video), which no registry
 * here serves: what a recording reports to its listener. Only Start and Finalize are made.
 */
package androidx.camera.video

open class VideoRecordEvent internal constructor() {
    class Start internal constructor() : VideoRecordEvent()

    class Finalize internal constructor(
        val outputResults: OutputResults,
        val error: Int,
        val cause: Throwable?,
    ) : VideoRecordEvent() {
        fun hasError(): Boolean = error != ERROR_NONE

        companion object {
            const val ERROR_NONE = 0
            const val ERROR_UNKNOWN = 1
        }
    }
}
