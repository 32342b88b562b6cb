package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity

/** Posted after a payment that did not go through: the credits screen loads its status and details again. */
class DelayedRefreshAction(
    private val activity: LightingActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        activity.viewModel.loadConsumptionDetails()
    }
}
