/*
 * Re-enters one of two composable render functions on the activity, picked by kind, with the saved
 * flags.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity

class AINumberRecordingComposable(private val activity: AINumberRecordingActivity, private val flags: Int, private val kind: Int) : (Any?, Any?) -> Unit {

    /**
     * changedArg is ignored, and the saved flags are used instead.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        // The low bit is ORed into the saved flags before updateChangedFlags adjusts them.
        val changed = updateChangedFlags(flags or 1)
        when (kind) {
            0 -> {
                // Only kind 0 reaches renderCallbackSetup, and every other kind renders the main
                // content.
                activity.renderCallbackSetup(composer, changed)
            }
            else -> activity.renderContent(composer, changed)
        }
    }
}
