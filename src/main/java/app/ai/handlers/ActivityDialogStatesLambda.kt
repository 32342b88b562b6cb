package app.ai.handlers

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity

/**
 * "重新录制" on AINumberRecordingActivity's finished-recording sheet (kind 9): the sheet and the
 * waiting dialog close, so 继续 records anew.
 */
class ActivityDialogStatesLambda(
    val activity: AINumberRecordingActivity, val finishVisible: MutableState<Boolean>, val waitingVisible: MutableState<Boolean>, val kind: Int
) : m4.a_2 {
    override fun invoke(): Any {
        finishVisible.value = false
        waitingVisible.value = false
        return Unit
    }
}
