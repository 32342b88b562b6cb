package app.msglist

import state.RecordingState
import views.ViewFinder
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dallezo.yixiao.aimagictools.R
import com.ql.recovery.bean.Notification

/*
 * 公告列表项绑定
 */
class NotificationItemBinder : (View, Notification, Int) -> Unit  {
    /**
     * Views are checked in the order content, time, title. The first one missing is reported by
     * resource name in a NullPointerException. A row root that is not a LinearLayout throws
     * ClassCastException.
     */
    override fun invoke(itemView: View, itemData: Notification, position: Int) {
        // 安全获取视图引用
        val row = itemView as LinearLayout

        // 绑定前的视图存在性校验, 记录首个缺失的视图 ID
        var missingId = R.id.item_content
        val content = ViewFinder.findChildViewById(R.id.item_content, row) as TextView?
        if (content != null) {
            missingId = R.id.item_time
            val time = ViewFinder.findChildViewById(R.id.item_time, row) as TextView?
            if (time != null) {
                missingId = R.id.item_title
                val title = ViewFinder.findChildViewById(R.id.item_title, row) as TextView?
                if (title != null) {
                    title.text = itemData.title
                    content.text = itemData.content
                    time.text = RecordingState.formatTime(itemData.created_at, "yyyy-MM-dd HH:mm:ss")
                    return
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * One shared instance serves every row, since the binder keeps no state.
         */
        val instance = NotificationItemBinder()
    }
}
