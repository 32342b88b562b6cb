package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity

/**
 * No-argument action, e.g. () -> Unit, that hides a dialog; [mode] selects the order of the two steps.
 */
class DismissDialogLambda(
    val activity: AINumberCloneActivity,
    val visibleState: MutableState<Boolean>,
    val mode : Int
) : () -> Any? {

    override fun invoke(): Any {
        val key = activity
        val mUserConfig = visibleState
        when (mode) {
            // Mode 0 hides the state first and then updates the activity. Other modes do the
            // reverse.
            0 -> {
                mUserConfig.value = false
                key.setMaskVisible(false)
                return Unit
            }
            else -> {
                key.setMaskVisible(false)
                mUserConfig.value = false
                return Unit
            }
        }
    }
}
