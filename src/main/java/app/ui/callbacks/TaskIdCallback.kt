/*
 * Reacts to a task id by showing loading on NanoActivity, then starting task loading with tag.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity

class TaskIdCallback(val activity: NanoActivity, val tag: String, val variant: Int) : (String) -> Unit {
    override fun invoke(taskId: String) {
        activity.showLoading("loading...")
        activity.startTaskLoading(taskId, tag)
    }
}
