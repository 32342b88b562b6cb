package app.render

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity

/** AINumberRecordingActivity's recording sheet closed without a recording (kind 22): the sheet hides. */
class ActivityStateLambda(val kind: Int, val activity: AINumberRecordingActivity, val sheetVisible: MutableState<Boolean>) : m4.a_2 {
    override fun invoke(): Any {
        sheetVisible.value = false
        return Unit
    }
}
