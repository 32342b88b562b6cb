/*
 * Handles clicks on the subscription screen by action code. Codes 0–2 pick the BANK, WECHAT and
 * ALIPAY channels, 3 goes back, and 4 or any other code flips the agreement flag.
 */
package app.subscribe

import android.view.View
import app.pay.PayChannel
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity

class SubscriptionClickListener(
    private val activity: SubscriptionActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.viewModel.payMethodState.value = PayChannel.BANK
            1 -> activity.viewModel.payMethodState.value = PayChannel.WECHAT
            2 -> activity.viewModel.payMethodState.value = PayChannel.ALIPAY
            3 -> activity.onBackPressedDispatcher.onBackPressed()
            4 -> {
                // A null flag counts as unchecked, so the first tap sets it to true.
                val current = activity.viewModel.agreementCheckedState.value ?: false
                activity.viewModel.agreementCheckedState.value = !current
            }
            else -> {
                val current = activity.viewModel.agreementCheckedState.value ?: false
                activity.viewModel.agreementCheckedState.value = !current
            }
        }
    }
}
