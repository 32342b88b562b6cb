/*
 * Handles the two buttons of the message list page, chosen by the action code given at
 * construction: 0 opens the support page in an external viewer, and any other value closes the
 * activity.
 */
package app.msglist

import session.UserSession
import android.content.Intent
import android.net.Uri
import android.view.View
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.msg.MsgListActivity

/*
 * 客服与返回点击事件
 */
class MsgListClickListener( private val activity: MsgListActivity,
                            private val action:Int )
    : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {  // 客服
                // App name, user name and user id are each URI-encoded, so spaces or ampersands in
                // them cannot split the query string.
                var url = "https://support.example/customer/index?source=" +
                        Uri.encode(activity.resources.getString(R.string.app_name)) +
                        "&platform=Android&name=${Uri.encode("${UserSession.userName.value}")}&uid=${Uri.encode("${UserSession.userId()}")}"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

                // 检查是否有应用可以处理这个 Intent
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
            else -> { activity.finish() }
        }
    }
}
