/*
 * Callback for the anchor screen: mode 0 records the video_gen tab key and hands an AnchorCallback
 * to the activity's network check to run; any other mode clears the busy state and the loading
 * indicator.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import app.ai.handlers.AnchorCallback
import app.ui.ComposeHelper
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity

class VideoGenAction(
    private val activity: AIAnchorActivity,
    private val busyState: MutableState<Boolean>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // The tab key is set before the network check, so it is recorded even if the check
                // does not run the callback.
                ComposeHelper.tabKey = "video_gen"
                val callback = AnchorCallback(busyState, 2)
                activity.checkNetworkAndRun(callback as suspend () -> Unit)
            }
            else -> {
                busyState.value = false
                activity.setLoading(false)
            }
        }
    }
}
