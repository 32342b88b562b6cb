/*
 * Wraps one of four AIChatActivity composables as a (Composer, Int) -> Unit so the caller can
 * restart it during recomposition; kind picks which one, and any kind other than 0, 1 or 2 falls
 * back to renderContent.
 */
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
    override fun invoke(composer: Composer, changedArg: Int) {
        // The stored changedBits are passed on with bit 0 set, and the changedArg that the runtime
        // supplies is never used.
        val changed = updateChangedFlags(changedBits or 1)
        when (kind) {
            0 -> ((@androidx.compose.runtime.Composable { activity.InputBar() }) as (Composer, Int) -> Unit)(composer, changed)
            1 -> ((@androidx.compose.runtime.Composable { activity.MessageList() }) as (Composer, Int) -> Unit)(composer, changed)
            2 -> ((@androidx.compose.runtime.Composable { activity.ComposeSuggestions() }) as (Composer, Int) -> Unit)(composer, changed)
            else -> ((@androidx.compose.runtime.Composable { activity.renderContent() }) as (Composer, Int) -> Unit)(composer, changed)
        }
    }
}
