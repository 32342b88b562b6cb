/*
 * Receives a finished recording's name, file path and duration and writes them into the screen
 * chosen by mode: 0 for the number-clone activity, any other value for the recording activity.
 * Both paths then hide the dialog and set the done state, and the recording screen also clears its
 * loading indicator.
 */
package app.ui.callbacks

import androidx.compose.runtime.t
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

class RecordingSaveCallback(
    private val baseActivity: BaseActivity,
    private val showDialogState: androidx.compose.runtime.f0_2<Boolean>,
    private val doneState: androidx.compose.runtime.f0_2<Boolean>,
    private val mode: Int
) : m4.f_2 {

    /**
     * The arguments arrive untyped and are cast in order to a String name, a String path and a
     * Long duration. A null or a value of another type throws here.
     */
    override fun invoke(nameArg: Any?, pathArg: Any?, durationArg: Any?): Any {
        val name = nameArg as String
        val path = pathArg as String
        val duration = durationArg as Long
        when (mode) {
            0 -> {
                // mode must match the activity passed in, or this cast throws.
                val cloneActivity = baseActivity as AINumberCloneActivity

                cloneActivity.voiceName.value = name
                cloneActivity.recordedAudioPath.value = path
                (cloneActivity.durationMs as androidx.compose.runtime.P0_2).t(duration)

                showDialogState.value = false
                doneState.value = true
            }

            else -> {
                val recordingActivity = baseActivity as AINumberRecordingActivity

                // On the recording screen the name is stored as the subtitle and the path as the
                // title.
                recordingActivity.subtitleText.value = name
                recordingActivity.titleText.value = path
                (recordingActivity.durationMillis as androidx.compose.runtime.P0_2)
                    .t(duration)

                showDialogState.value = false
                doneState.value = true
                recordingActivity.setLoading(false)
            }
        }
        return Unit
    }
}
