package app.render

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity

/**
 * The script sheet's confirm on AINumberRecordingActivity (kind 27): the written script becomes the
 * screen's input text and the sheet closes.
 */
class ActivityStateCallbackLambda(val kind: Int, val activity: AINumberRecordingActivity, val sheetVisible: MutableState<Boolean>) : m4.c_2 {
    override fun invoke(content: Any?): Any {
        activity.inputText.value = content as String
        sheetVisible.value = false
        return Unit
    }
}
