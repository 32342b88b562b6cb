/*
 * Fills one notification row with its title, content and formatted creation time, and throws when
 * the row lacks any of the three text views. Views are looked up in the order content, time,
 * title, and missingId always holds the id of the lookup in progress, so the error names the first
 * view not found. One shared instance is handed to the adapter as its item-bound callback.
 */
package app.msglist

import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dallezo.yixiao.aimagictools.R
import com.ql.recovery.bean.Notification

/*
 * 公告列表项绑定
 */
class NotificationItemBinder : (View, Notification, Int) -> Unit  {
    override fun invoke(itemView: View, itemData: Notification, position: Int) {
        // 安全获取视图引用
        val row = itemView as LinearLayout

        // 绑定前的视图存在性校验, 记录首个缺失的视图 ID
        var missingId = R.id.item_content
        val content = ViewBindings.findChildViewById<TextView>(row, R.id.item_content)
        if (content != null) {
            missingId = R.id.item_time
            val time = ViewBindings.findChildViewById<TextView>(row, R.id.item_time)
            if (time != null) {
                missingId = R.id.item_title
                val title = ViewBindings.findChildViewById<TextView>(row, R.id.item_title)
                if (title != null) {
                    title.text = itemData.title
                    content.text = itemData.content
                    // A new formatter is built on each bind; it formats in the device's default
                    // locale and time zone.
                    time.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(itemData.created_at))
                    return
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the id.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * The binder holds no state, so one instance serves every row.
         */
        val instance = NotificationItemBinder()
    }
}
