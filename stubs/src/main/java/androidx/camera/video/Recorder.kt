/*
 * Stands in for CameraX's Recorder (androidx.camera:camera-video), which no registry here serves:
 * the VideoCapture output that prepares recordings.
 */
package androidx.camera.video

import android.content.Context

class Recorder private constructor() : VideoOutput {
    fun prepareRecording(context: Context, options: MediaStoreOutputOptions): PendingRecording =
        PendingRecording(context, options)

    class Builder {
        fun build(): Recorder = Recorder()
    }
}
