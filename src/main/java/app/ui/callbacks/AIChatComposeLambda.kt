package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity

/**
 * Recomposition callback: re-invokes the [AIChatActivity] composable selected by [kind]
 * with updated changed flags.
 */
class AIChatComposeLambda(
    private val activity: AIChatActivity,
    private val changedBits: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * changedArg is ignored, and the captured flags are reused with bit 0 set to force the call.
     * Kinds 0–2 redraw one section each; any other kind redraws the whole activity content.
     */
    override fun invoke(composer: Composer, changedArg: Int) {
        val changed = updateChangedFlags(changedBits or 1)
        when (kind) {
            0 -> activity.InputBar(composer, changed)
            1 -> activity.MessageList(composer, changed)
            2 -> AIChatActivity.ComposeSuggestions(activity, composer, changed)
            else -> activity.renderContent(composer, changed)
        }
    }
}
