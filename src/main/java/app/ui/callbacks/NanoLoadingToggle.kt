/*
 * Turns loading on for kind 0 and off for any other kind. It sets the Compose state first and then
 * the activity, so after each call both hold the same value.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity

class NanoLoadingToggle(
    private val activity: NanoActivity,
    private val loadingState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                loadingState.value = true
                activity.setLoading(true)
            }
            else -> {
                loadingState.value = false
                activity.setLoading(false)
            }
        }
    }
}
