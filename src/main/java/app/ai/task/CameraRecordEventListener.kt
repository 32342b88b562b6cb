package app.ai.task

import androidx.camera.video.VideoRecordEvent
import androidx.core.util.Consumer
import androidx.lifecycle.viewModelScope
import com.dallezo.yixiao.aimagictools.ui.model.CameraPreviewViewModel
import java.util.Objects
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Listens to CameraX video-recording events via [accept] and updates recording UI:
 *  - Start: marks isRecording, stamps recordingTime, cancels any running timer,
 *    and launches a coroutine ticking every second (elapsed formatted as "%02d:%02d").
 *  - Finalize: clears isRecording, stops the timer, resets the elapsed text.
 * On finalize, the error or the output uri is read but not used further.
 */
class CameraRecordEventListener(
    private val viewModel: CameraPreviewViewModel,
) : Consumer<VideoRecordEvent> {
    override fun accept(event: VideoRecordEvent) {
        if (event is VideoRecordEvent.Start) {
            viewModel.mutableIsRecording.value = true
            viewModel.recordingTime = System.currentTimeMillis()

            // Cancelling first keeps at most one ticker alive if Start arrives twice.
            viewModel.recordingJob?.cancel()
            viewModel.recordingJob = viewModel.viewModelScope.launch {
                // The loop checks isRecording before each tick; the cancel on Finalize stops it
                // without waiting for the next check.
                while (viewModel.isRecording.value) {
                    val duration = System.currentTimeMillis() - viewModel.recordingTime
                    // Example: 125,000 ms gives 02:05. Minutes wrap at 60, so 3,660,000 ms shows
                    // 01:00.
                    val seconds = duration / 1000 % 60
                    val minutes = duration / 60000 % 60
                    viewModel.mutableElapsedText.value = String.format("%02d:%02d", minutes, seconds)
                    // The first tick shows at once; later ticks drift by the time spent before
                    // each delay.
                    delay(1000)
                }
            }
        } else if (event is VideoRecordEvent.Finalize) {
            viewModel.mutableIsRecording.value = false

            viewModel.recordingJob?.cancel()
            // Reset so the next recording starts from 00:00.
            viewModel.mutableElapsedText.value = "00:00"

            if ((event as VideoRecordEvent.Finalize).hasError()) {
                event.error
            } else {
                Objects.toString(event.outputResults.outputUri)
            }
        }
    }
}
