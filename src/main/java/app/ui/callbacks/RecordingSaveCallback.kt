package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

class RecordingSaveCallback(
    private val baseActivity: BaseActivity,
    private val showDialogState: androidx.compose.runtime.f0_2,
    private val doneState: androidx.compose.runtime.f0_2,
    private val mode: Int
) : (String, String, Long) -> Unit {

    override fun invoke(name: String, path: String, duration: Long) {
        // Mode 0 needs an AINumberCloneActivity and narrows the duration with toInt(). Other modes
        // need an AINumberRecordingActivity, keep the Long as is, and also clear loading.
        when (mode) {
            0 -> {
                val cloneActivity = baseActivity as AINumberCloneActivity

                cloneActivity.audioName.value = name
                cloneActivity.audioPath.value = path
                (cloneActivity.audioDuration as androidx.compose.runtime.N0_2).t(duration.toInt())

                showDialogState.value = false
                doneState.value = true
            }

            else -> {
                val recordingActivity = baseActivity as AINumberRecordingActivity

                recordingActivity.audioName.value = name
                recordingActivity.audioPath.value = path
                (recordingActivity.audioDuration as androidx.compose.runtime.P0_2)
                    .t(duration)

                showDialogState.value = false
                doneState.value = true
                recordingActivity.setLoading(false)
            }
        }
    }
}
