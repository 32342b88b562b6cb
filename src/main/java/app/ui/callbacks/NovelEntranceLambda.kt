/*
 * Handles three results for AINovelActivity, chosen by kind: entrance setup with an analytics
 * event, a created task id, and a plain message shown as a toast.
 */
package app.ui.callbacks

import analytics.EventTracker

import android.content.Intent
import app.util.toast
import v0.b
import app.ui.callbacks.DisposeResult as DisposeHandler

import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity

class NovelEntranceLambda(
    val activity: AINovelActivity,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val input = p
        when (kind) {
            0 -> {
                // Sets the flag from E(v0.q_2.b), logs VideoGenSelectEntrance tagged with
                // func_type novel2video, and returns a DisposeHandler built with 4.
                val color = v0.q_2.b
                val integer = v0.J_2.E(color)
                activity.setStatusBarStyle(false, integer)
                val params = arrayOf(Pair("func_type", "novel2video"))
                EventTracker.logEvent(activity, "VideoGenSelectEntrance", *params)
                return DisposeHandler(4)
            }
            1 -> {
                val taskId = input as String
                activity.dismissHud()
                // Loading is hidden before the check, so it ends on both outcomes. When B0(taskId)
                // is true, a fixed toast is shown instead of opening TaskLoadingActivity with
                // task_id and the TextToNovel type.
                if (t4.i_2.B0(taskId)) {
                    activity.toast("创建任务失败")
                } else {
                    val intent = Intent(activity, TaskLoadingActivity::class.java)
                    intent.putExtra("task_id", taskId)
                    intent.putExtra("task_type", "TextToNovel")
                    activity.startActivity(intent)
                }
                return Unit
            }
            else -> {
                val msg = input as String
                activity.toast(msg)
                return Unit
            }
        }
    }
}
