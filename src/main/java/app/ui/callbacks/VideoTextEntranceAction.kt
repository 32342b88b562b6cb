/*
 * Handles three events on the text-to-video screen, chosen by case index. Case 0 styles the status
 * bar, logs an entrance event and returns a DisposeResult. Case 1 takes a created task id and
 * opens TaskLoadingActivity with it. Any other case shows p1 as an error message.
 */
package app.ui.callbacks

import android.content.Intent
import common.VideoFunctionType
import kotlin.Pair as EventParam
import app.callback.Callback
import app.ui.callbacks.DisposeResult as EffectDisposer
import analytics.EventTracker
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity

class VideoTextEntranceAction(
    val activity: AIVideoTextActivity,
    val caseIndex: Int,
) : Callback {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                activity.setStatusBarStyle(
                    false,
                    null
                )
                // Logs VideoGenSelectEntrance with func_type text2video each time this setup case
                // runs.
                EventTracker.logEvent(
                    activity,
                    "VideoGenSelectEntrance",
                    EventParam(
                        "func_type",
                        "text2video"
                    )
                )
                return EffectDisposer(10)
            }
            1 -> {
                // p1 must be the task id String. It goes in as the task_id extra, alongside fixed
                // task_type and func_type labels.
                val taskId = p1 as String
                val intent = Intent(
                    activity,
                    TaskLoadingActivity::class.java
                )
                intent.putExtra(
                    "task_id",
                    taskId
                )
                intent.putExtra(
                    "task_type",
                    "TextToVideo"
                )
                val functionType = VideoFunctionType.BananaImage2Image
                intent.putExtra(
                    "func_type",
                    "wanTxt2VideoAn"
                )
                activity.startActivity(intent)
                return Unit
            }
            else -> {
                // p1 must be a String here; any other type throws ClassCastException.
                val error = p1 as String
                activity.showError(error)
                return Unit
            }
        }
    }
}
