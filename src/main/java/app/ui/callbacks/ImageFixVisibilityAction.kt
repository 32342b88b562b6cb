/*
 * Switches an image-fix screen's dialog flag and loading indicator together: kind 0 turns both on,
 * and any other kind turns both off.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity

class ImageFixVisibilityAction(
    private val activity: AIImageFixActivity,
    private val showDialog: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                showDialog.value = true
                activity.setLoading(true)
            }
            else -> {
                showDialog.value = false
                activity.setLoading(false)
            }
        }
    }
}
