/*
 * Adapts order and payment callbacks for LightingActivity and posts each outcome to the UI thread
 * as a runnable. Kind decides how a result is read: 0 casts it to an OrderParam, any other kind to
 * a list of payment methods. Completion and cancellation ignore kind.
 */
package app.ui.callbacks

import app.dispatch.DispatchTask
import app.order.PayCallback
import app.order.ResultView
import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity
import com.ql.recovery.bean.OrderParam

class LightingCallbacks(
    private val activity: LightingActivity,
    private val kind: Int
) : ResultView, PayCallback {

    override fun onResult(param: Any) {
        if (kind == 0) {
            val orderParam = param as OrderParam
            // The cast runs on the calling thread, so a result of the wrong type throws before
            // anything is posted.
            activity.runOnUiThread(DispatchTask(4, activity, orderParam))
        } else {
            val paymentMethods = param as List<*>
            activity.runOnUiThread(DispatchTask(5, activity, paymentMethods))
        }
    }

    override fun onFailure(message: String) {
        if (kind == 0) {
            activity.runOnUiThread(OrderErrorRunnable(activity, message, 0))
        } else {
            activity.runOnUiThread(OrderErrorRunnable(activity, message, 1))
        }
    }

    override fun onComplete() {
        activity.runOnUiThread(LightingPayRunnable(activity, 1))
    }

    override fun onCancel() {
        activity.runOnUiThread(LightingPayRunnable(activity, 2))
    }
}
