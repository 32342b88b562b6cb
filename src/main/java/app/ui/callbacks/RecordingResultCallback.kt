/*
 * Handles Boolean results from recording requests. Success reloads the recordings, and failure
 * shows an error chosen by kind.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity

class RecordingResultCallback(private val activity: MyRecordingActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // result must be a non-null Boolean, or the cast throws.
                val success = result as Boolean
                if (success) {
                    activity.viewModel.loadRecords()
                } else {
                    activity.showError("修改名称失败")
                }
            }
            // Kind 1 behaves the same as kind 0 and shows the rename-failure message.
            1 -> {
                val success = result as Boolean
                if (success) {
                    activity.viewModel.loadRecords()
                } else {
                    activity.showError("修改名称失败")
                }
            }
            else -> {
                // Any kind other than 0 or 1 is treated as a delete result.
                val success = result as Boolean
                if (success) {
                    activity.viewModel.loadRecords()
                } else {
                    activity.showError("删除失败")
                }
            }
        }
    }
}
