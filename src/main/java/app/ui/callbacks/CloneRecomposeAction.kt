/*
 * Re-renders one section of the clone activity when called as a Compose restart function: kind 0
 * renders the script section, kind 1 the voice section, and any other kind the full content.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity

class CloneRecomposeAction(
    private val activity: AINumberCloneActivity,
    private val flags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The changed argument is ignored. Every call instead passes the stored flags, with
            // the lowest bit set, through updateChangedFlags.
            0 -> ((@androidx.compose.runtime.Composable { activity.RenderScriptSection() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, updateChangedFlags(flags or 1))
            1 -> ((@androidx.compose.runtime.Composable { activity.RenderVoiceSection() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, updateChangedFlags(flags or 1))
            else -> ((@androidx.compose.runtime.Composable { activity.renderContent() }) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, updateChangedFlags(flags or 1))
        }
    }
}
