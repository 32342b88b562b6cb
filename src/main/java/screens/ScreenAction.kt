package screens

import android.content.Context
import android.content.Intent
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoContinueActivity

/**
 * A screen's success step; kind 1 is the video continuation's: the new task id opens on the
 * loading screen (as VideoContinueActivity.postContinueTask does).
 */
class ScreenAction(private val kind: Int, private val context: Context, private val activity: VideoContinueActivity) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val loading = Intent(context, TaskLoadingActivity::class.java)
        loading.putExtra("task_id", value as String)
        loading.putExtra("task_type", "VideoContinuation")
        loading.putExtra("func_type", "generateVideoExtend")
        activity.startActivity(loading)
        return Unit
    }
}
