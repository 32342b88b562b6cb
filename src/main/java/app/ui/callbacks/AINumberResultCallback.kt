/*
 * Reacts for AINumberActivity by kind: it checks storage permission before a follow-up action,
 * moves to the avatar-speaker flow with a logged event, or clears loading state and shows an
 * error.
 */
package app.ui.callbacks

import analytics.EventTracker
import androidx.compose.ui.graphics.toArgb
import color.ColorStop
import app.ui.callbacks.DisposeResult as DisposableResult
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity

class AINumberResultCallback(
    private val activity: AINumberActivity,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            activity.checkStoragePermission(activity.getString(2131886118), NumberActivityAction(activity, 4) as () -> Unit)
            Unit
        }
        1 -> {
            activity.setStatusBarStyle(true, ColorStop.defaultColor.toArgb())
            EventTracker.logEvent(activity, "VideoGenSelectEntrance", Pair("func_type", "avatar_speaker"))
            DisposableResult(5)
        }
        else -> {
            activity.setWaitingVisible(false)
            activity.setLoading(false)
            // Any other kind expects p to be a String message, and a non-String argument throws
            // ClassCastException.
            activity.showError(p as String)
            Unit
        }
    }
}
