/*
 * Stands in for CameraX's PendingRecording (androidx.camera:camera-video), which no registry
 * here serves: a recording set up but not started.
 */
package androidx.camera.video

import android.content.Context
import androidx.core.util.Consumer
import java.util.concurrent.Executor

class PendingRecording internal constructor(
    private val context: Context,
    private val options: MediaStoreOutputOptions,
) {
    var audioEnabled = false
        private set

    fun withAudioEnabled(): PendingRecording {
        audioEnabled = true
        return this
    }

    fun start(executor: Executor, listener: Consumer<VideoRecordEvent>): Recording =
        Recording(options, executor, listener).also { it.begin() }
}
