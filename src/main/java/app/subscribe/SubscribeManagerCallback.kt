/*
 * Dispatches subscription-management actions by mode. Mode 0 asks for confirmation before
 * cancelling and gives SubscribeManagerConfirmListener to the dialog. Mode 1 opens
 * SubscriptionActivity. Any other mode handles the cancellation result.
 */
package app.subscribe

import android.content.Intent
import android.view.View
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscribeManagerActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.ConfirmDialog
import app.callback.Callback
import app.util.CommonUtils
import kotlin.jvm.internal.Lambda

class SubscribeManagerCallback : Lambda<Any?>, Callback {
    @JvmField
    val mode: Int

    @JvmField
    val activity: SubscribeManagerActivity

    constructor(activity: SubscribeManagerActivity, mode: Int) : super(1) {
        this.mode = mode
        this.activity = activity
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Modes 0 and 1 only check that the argument is a View; they do not use it
                // otherwise.
                p1 as View
                ConfirmDialog(
                    activity,
                    "",
                    "确定取消订阅吗?",
                    false,
                    "再想想",
                    "确认",
                    SubscribeManagerConfirmListener(activity)
                ).show()
            }
            1 -> {
                p1 as View
                activity.startActivity(Intent(activity, SubscriptionActivity::class.java))
            }
            else -> {
                // Only a true result shows the success toast and reloads the orders; false just
                // dismisses the HUD and shows no message.
                val success = p1 as Boolean
                activity.dismissHud()
                if (success) {
                    CommonUtils.showToast(activity, "取消订阅成功")
                    activity.loadOrders()
                }
            }
        }
        return Unit
    }
}
