/*
 * Runs a single action on the recording screen: it clears the dismiss flag, sets the visible flag
 * and puts the activity into loading state. Both kind values run the same three steps in the same
 * order, so kind does not change the outcome.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity
import androidx.compose.runtime.MutableState

class RecordingResetAction(
    private val activity: MyRecordingActivity,
    private val dismissState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                dismissState.value = false
                visibleState.value = true
                activity.setLoading(true)
                return unit
            }
            else -> {
                dismissState.value = false
                visibleState.value = true
                activity.setLoading(true)
                return unit
            }
        }
    }
}
