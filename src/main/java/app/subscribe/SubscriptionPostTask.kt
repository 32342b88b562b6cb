/*
 * Runs work posted to the subscription screen, chosen by action code. Codes 3 and 4 both only
 * dismiss the progress overlay, and any code above 5 shows the cancelled-payment toast.
 */
package app.subscribe

import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import app.util.CommonUtils

class SubscriptionPostTask(private val activity: SubscriptionActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> activity.timeAdapter?.notifyDataSetChanged()
            1 -> activity.binding.marqueeView.startMarquee()
            2 -> if (!activity.isFinishing && !activity.isDestroyed) activity.pollOrderStatus()
            3 -> activity.dismissHud()
            4 -> activity.dismissHud()
            5 -> {
                // The polling flag stops a second start from resetting the counter while a poll is
                // already running.
                if (!activity.polling) {
                    activity.polling = true
                    activity.pollCount = 0
                    activity.showLoading("支付结果查询中...")
                    activity.pollOrderStatus()
                }
            }
            else -> CommonUtils.showCenteredToastSequence(activity, "已取消支付")
        }
    }
}
