/*
 * Starts reference-to-video generation with the prompt, style, ratio, duration and images captured
 * at construction. With selected media, it passes the context, user type, selection and a
 * DancingTaskRunnable holding those parameters to the activity's processSelection. With no
 * selection, it logs a start event and calls startTaskLoading directly with the same parameters.
 */
package app.ui.callbacks

import analytics.EventTracker
import android.content.Context
import android.net.Uri
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.ql.recovery.bean.UserInfo
import java.util.ArrayList

class VideoGenerateCallback(
    private val userType: Int,
    private val duration: Int,
    private val context: Context,
    private val videoActivity: AIVideoMultipleActivity,
    private val prompt: String,
    private val style: String,
    private val ratio: String,
    private val selectedItems: ArrayList<Uri>,
    private val images: ArrayList<String>
) : (UserInfo) -> Unit {

    override fun invoke(it: UserInfo) {
        val empty = this.selectedItems.isEmpty()
        if (!empty) {
            // The runnable carries every generation parameter except the context and the user
            // type, which processSelection receives itself.
            val runnable = DancingTaskRunnable(
                this.duration,
                this.videoActivity,
                this.prompt,
                this.style,
                this.ratio,
                this.images
            )
            this.videoActivity.processSelection(this.context, this.userType, this.selectedItems, runnable)
        } else {
            // The event is tagged func_type = ref2video. In this class only the path with an empty
            // selection logs it.
            val iS = arrayOf(Pair("func_type", "ref2video"))
            EventTracker.logEvent(this.videoActivity, "VideoGenClickStart", *iS)
            AIVideoMultipleActivity.startTaskLoading(
                this.duration,
                this.videoActivity,
                this.prompt,
                this.style,
                this.ratio,
                this.images
            )
        }
    }
}
