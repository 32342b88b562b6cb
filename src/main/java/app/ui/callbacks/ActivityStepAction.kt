/*
 * Opens one of two sheets by setting a Compose state flag to true, so the screen shows it on its
 * next recomposition; neither flag is reset here.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.g1
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity

/**
 * AINumberRecordingActivity's 继续 (kind 5): without login the login dialog opens, otherwise the
 * recording sheet.
 */
class ActivityStepAction(
    val activity: AINumberRecordingActivity, val step: g1, val loginVisible: MutableState<Boolean>,
    val recordingVisible: MutableState<Boolean>, val kind: Int
) : m4.a_2 {
    override fun invoke(): Any {
        // Only step 0 routes to login; e.g. 1 or -1 opens recording.
        if (AINumberRecordingActivity.readStep(step) == 0) {
            loginVisible.value = true
        } else {
            recordingVisible.value = true
        }
        return Unit
    }
}
