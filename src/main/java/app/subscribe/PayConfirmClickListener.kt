/*
 * Handles two clicks on the payment confirmation screen by mode. Mode 0 closes the activity. Any
 * other mode flips the agreement flag, shows the checkbox image that matches the new state, and
 * then has the activity refresh its confirm button.
 */
package app.subscribe

import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.PayConfirmActivity
import android.view.View

class PayConfirmClickListener : View.OnClickListener {
    @JvmField
    val mode: Int

    @JvmField
    val activity: PayConfirmActivity

    constructor(activity: PayConfirmActivity, mode: Int) {
        this.mode = mode
        this.activity = activity
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.agreed = !activity.agreed
                activity.binding.agreementCheck.setImageResource(
                    if (activity.agreed) R.drawable.ic_pay_agree_checked else R.drawable.ic_pay_agree_unchecked
                )
                // Called after the flag changes, so the refresh sees the new agreement state.
                activity.refreshConfirmButton()
            }
        }
    }
}
