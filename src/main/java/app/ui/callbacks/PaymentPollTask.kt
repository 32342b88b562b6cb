/*
 * Runnable for a GuideActivity: kind 0 hides the loading indicator and shows a cancel toast, and
 * any other kind shows a loading message and starts pageState.
 */
package app.ui.callbacks

import app.util.CommonUtils
import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity

class PaymentPollTask(
    private val activity: GuideActivity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.dismissHud()
                CommonUtils.showCenteredToastSequence(activity, "已取消")
                return
            }
            else -> {
                activity.showLoading("查询支付结果...")
                // A null pageState skips the start, but the loading message stays on screen.
                activity.pageState?.start()
                return
            }
        }
    }
}
