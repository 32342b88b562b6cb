package app.ai.handlers

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity

/**
 * The finished dubbing of AINumberRecordingActivity taken (kind 11): the sheet closes and the
 * dubbing's name and address go back to the screen that asked for it (AINumberActivity), as
 * AIAnchorActivity hands its dubbing back.
 */
class ActivityStateHandlerLambda(val kind: Int, val activity: AINumberRecordingActivity, val sheetVisible: MutableState<Boolean>) : m4.e_2 {
    override fun invoke(title: Any?, url: Any?): Any {
        sheetVisible.value = false
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("audio_name", title as String).putExtra("audio_url", url as String))
        activity.finish()
        return Unit
    }
}
