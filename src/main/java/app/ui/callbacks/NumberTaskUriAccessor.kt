/*
 * Reads or resets the activity's audio URI held in Compose state. Kind 0 sets it to Uri.EMPTY and
 * returns Unit, kind 1 returns the current value, and other kinds finish the activity.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity as AINumberTaskActivity

class NumberTaskUriAccessor(
    private val activity: AINumberTaskActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (activity.audioFileUri as MutableState<Uri?>).value = Uri.EMPTY
                Unit
            }
            1 -> (activity.audioFileUri as MutableState<Uri?>).value
            else -> activity.finish()
        }
    }
}
