/*
 * A no-argument callback that toggles an image-detail screen's loading: mode 0 clears both the
 * Compose state and the activity's loading indicator, and any other mode sets both to true.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.ImageDetailActivity

class ImageDetailLoadingAction(
    private val activity: ImageDetailActivity,
    private val loadingState: MutableState<Boolean>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                loadingState.value = false
                activity.setLoading(false)
            }
            else -> {
                activity.setLoading(true)
                loadingState.value = true
            }
        }
    }
}
