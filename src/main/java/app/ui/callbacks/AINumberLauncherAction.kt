/*
 * Launches one of four recording-related screens for a result, with a fixed kind code picking the
 * screen, so callers can hold the launch as a plain no-argument function.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity

class AINumberLauncherAction(
    private val activity: Activity?,
    private val numberActivity: AINumberActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The mode of numberActivity is the request code, so the result returns to activity
            // under that mode. Kinds other than 0, 1 and 2 open AINumberRecordingActivity, and a
            // null activity launches nothing.
            0 -> activity?.startActivityForResult(Intent(activity, MyRecordingActivity::class.java), numberActivity.mode)
            1 -> activity?.startActivityForResult(Intent(activity, AIAnchorActivity::class.java), numberActivity.mode)
            2 -> activity?.startActivityForResult(Intent(activity, AINumberCloneActivity::class.java), numberActivity.mode)
            else -> activity?.startActivityForResult(Intent(activity, AINumberRecordingActivity::class.java), numberActivity.mode)
        }
    }
}
