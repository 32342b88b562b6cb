/*
 * Keeps a Compose loading flag and the activity's own loading indicator in step: mode 0 turns both
 * off and any other mode turns both on.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity

/**
 * mode:
 * 0:    loadingState.value = false
 *       activity.setLoading(false)
 * else: activity.setLoading(true)
 *       loadingState.value = true
 */
class LoadingStateToggle(private val activity: AIImageActivity,private val loadingState: MutableState<Boolean>,private val mode:Int):Function0<Unit> {
    override fun invoke() {
        when(mode){
            // Turning off clears the Compose state first, while turning on sets the activity
            // first.
            0->{loadingState.value = false
                activity.setLoading(false)}// 结束loading
            else->{activity.setLoading(true); loadingState.value = true}
        }
    }
}
