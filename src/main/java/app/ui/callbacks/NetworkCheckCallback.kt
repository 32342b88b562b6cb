package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity

/**
 * Runs after the anchor screen's network check (ActionDispatcher kind 0, a logged-in user's
 * "AI生成口播文案"): kind 0 opens the AI script sheet by raising its flag, as the source-form
 * screen's button does.
 */
class NetworkCheckCallback(
    private val activity: AIAnchorActivity,
    private val sheetState: MutableState<*>,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            else -> {
                @Suppress("UNCHECKED_CAST")
                (sheetState as MutableState<Any?>).value = true
            }
        }
    }
}
