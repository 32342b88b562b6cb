/*
 * Handles a tap on one entry of a resource list. It looks up the entry's type and then does one of
 * three things: launches a screen, opens an external web page, or sets a shared flag. It is a
 * plain no-argument function, so a click modifier can take it directly, and each instance is bound
 * to one fixed index.
 */
package app.home.scene

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity
import com.dallezo.yixiao.aimagictools.ui.activity.PasswordActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerActivity
import com.ql.recovery.bean.Resource
import session.UserSession

class ResourceClickAction(
    val resources: List<Resource>,
    val index: Int,
    val activity: Activity?,
    val mode: Int,
    val hasPassword: Boolean,
    val verified: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent()
        // The entry at index is read on every call, so index must lie within resources or this
        // throws. Types other than the three handled here do nothing.
        when (resources[index].type) {
            "FEEDBACK" -> {
                if (activity != null) {
                    intent.setClass(activity, FeedbackActivity::class.java)
                    activity.startActivity(intent)
                }
            }

            "CUSTOMER" -> {
                // With mode 0 nothing is launched; the shared verified flag is set to true
                // instead, so whoever observes that state reacts to the tap.
                if (mode == 0) {
                    verified.value = true
                } else {
                    val uri = Uri.parse(
                        "https://support.example/customer/index?source=${activity?.getString(2131886111)}" +
                                "&platform=Android&name=${Uri.encode(UserSession.userName.value)}&uid=${UserSession.userId()}"
                    )
                    val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                    // resolveActivity guards the launch: if no installed app handles the VIEW
                    // intent, startActivity would throw ActivityNotFoundException, so in that case
                    // the tap is ignored. A null activity also skips the launch.
                    activity?.let { act ->
                        if (viewIntent.resolveActivity(act.packageManager) != null) {
                            act.startActivity(viewIntent)
                        }
                    }
                }
            }
            "TEENAGER" -> {
                // The password flag picks between two screens for the same entry; both launches
                // are skipped when activity is null.
                if (hasPassword) {
                    if (activity != null) {
                        intent.setClass(activity, PasswordActivity::class.java)
                        activity.startActivity(intent)
                    }
                } else {
                    if (activity != null) {
                        intent.setClass(activity, TeenagerActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
}
