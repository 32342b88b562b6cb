/*
 * Starts one of four activities from the given context, chosen by kind each time the callback is
 * invoked.
 */
package app.ui.callbacks

import android.content.Context
import android.content.Intent
import app.ui.ComposeHelper
import com.dallezo.yixiao.aimagictools.ui.activity.LightingRuleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.PasswordActivity
import com.dallezo.yixiao.aimagictools.ui.activity.UpdatePasswordActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity

class ActivityNavigator(private val context: Context, private val kind: Int) : () -> Unit {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                context.startActivity(Intent(context, UpdatePasswordActivity::class.java))
            }
            1 -> {
                context.startActivity(Intent(context, LightingRuleActivity::class.java))
            }
            2 -> {
                context.startActivity(Intent(context, PasswordActivity::class.java))
            }
            else -> {
                // The shared ComposeHelper.tabKey is set to "home_tab" before the launch, and any
                // kind other than 0, 1 or 2 takes this path.
                ComposeHelper.tabKey = "home_tab"
                context.startActivity(Intent(context, SubscriptionActivity::class.java))
            }
        }
    }
}
