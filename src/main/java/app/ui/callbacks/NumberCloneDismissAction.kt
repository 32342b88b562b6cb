/*
 * Ends the clone screen's loading phase in one of two ways chosen by the index. Case 0 continues
 * to an audio permission check, and any other index opens the dialog. Both clear the local loading
 * state and the activity's loading indicator, in opposite order.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import widgets.StateCallback

class NumberCloneDismissAction(
    private val cloneActivity: AINumberCloneActivity,
    private val loadingState: androidx.compose.runtime.f0_2<Boolean>,
    private val dialogVisibleState: androidx.compose.runtime.f0_2<Boolean>,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        val activity: BaseActivity = cloneActivity
        when (index) {
            0 -> {
                loadingState.value = false
                activity.setLoading(false)
                // The permission result goes to StateCallback case 20, which is bound to the
                // dialog state.
                activity.checkAudioPermission(StateCallback(dialogVisibleState, 20))
            }

            else -> {
                activity.setLoading(false)
                loadingState.value = false
                dialogVisibleState.value = true
            }
        }
    }
}
