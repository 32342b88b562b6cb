package app.subscribe

import app.order.PayCallback
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity

/**
 * How the subscription screen takes the end of an Alipay payment (DispatchTask kind 7), on the UI thread: paid
 * starts the order-status polling (SubscriptionPostTask 5), not paid shows that the payment was cancelled.
 */
class OrderCallback(
    private val activity: SubscriptionActivity,
    private val kind: Int
) : PayCallback {
    override fun onComplete() {
        activity.runOnUiThread(SubscriptionPostTask(activity, 5))
    }

    override fun onCancel() {
        activity.runOnUiThread(SubscriptionPostTask(activity, 6))
    }
}
