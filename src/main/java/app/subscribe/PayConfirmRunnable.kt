/*
 * Runs delayed work for the payment confirmation screen. Mode 0 polls the order status again
 * unless the activity is finishing or destroyed. Any other mode reports a completed purchase using
 * the activity's product name, order number and payment method.
 */
package app.subscribe

import com.bytedance.ads.convert.event.ConvertReportHelper
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.PayConfirmActivity

class PayConfirmRunnable : Runnable {
    @JvmField
    val mode: Int

    @JvmField
    val activity: PayConfirmActivity

    constructor(activity: PayConfirmActivity, mode: Int) {
        this.mode = mode
        this.activity = activity
    }

    override fun run() {
        when (mode) {
            0 -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.pollOrderStatus()
                }
            }
            else -> {
                val productName = activity.productName
                val orderNo = activity.orderNo
                val paymentMethod = activity.paymentMethod.paymentNameForReport

                // The amount is sent in fen: "12.5" becomes 1250, and an amount that cannot be
                // parsed sends 0.
                ConvertReportHelper.onEventPurchase(
                    "plant",
                    productName,
                    orderNo,
                    1,
                    paymentMethod,
                    "CNY",
                    true,
                    (activity.amount.toDoubleOrNull() ?: 0.0).times(100).toInt()
                )
            }
        }
    }
}
