/*
 * Routes one-argument results for the payment confirmation screen by mode: 0 returns the root
 * view, 1 handles the payment response, 2 runs an activity task after a network check, and any
 * other value handles one order-status poll result. A non-null payment response starts polling
 * only when the activity's polling flag is not set. Each poll result either schedules
 * PayConfirmRunnable mode 0 again after 2000 ms, or, when the status is active with a positive
 * expiry, marks the user as VIP, posts a subscription event and finishes the activity. Mode 0
 * returns the root view; every other mode returns Unit.
 */
package app.subscribe

import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.PayConfirmActivity
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.BaoFuPayResult
import com.ixdeto.tools.keyboard.event.SubscriptionEvent
import android.view.View
import app.callback.Callback
import app.pay.ProductCache
import session.UserSession
import app.track.SourceTracker
import app.ui.callbacks.ActionRunner as ActivityTask
import analytics.EventTracker
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus

class PayConfirmResultCallback : Lambda<Any?>, Callback {
    @JvmField
    val mode: Int

    @JvmField
    val activity: PayConfirmActivity

    constructor(activity: PayConfirmActivity, mode: Int) : super(1) {
        this.mode = mode
        this.activity = activity
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> return activity.binding.root
            1 -> {
                val response = p1 as BaoFuPayResult?
                activity.dismissHud()
                // The HUD is dismissed in all cases, but no screen changes are made once the
                // activity is finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (response != null) {
                        val product = ProductCache.product
                        val vipType = EventTracker.periodName(product?.periodType)
                        if (vipType != null) {
                            // Converts the price string to fen for the event: "12.5" gives 1250,
                            // and a missing or unparsable price gives 0. The event is logged only
                            // when periodName returns a period name.
                            val price = product?.price?.toDoubleOrNull() ?: 0.0
                            EventTracker.logEventMap(
                                activity,
                                "payment_callback_success",
                                mapOf(
                                    "vip_type" to vipType,
                                    "from_source" to SourceTracker.fromSource,
                                    "amount_fen" to (price * 100).toInt().toString()
                                )
                            )
                        }
                        // The polling flag stops a second response from starting a parallel poll
                        // loop; pollCount starts again from 0 for each new loop.
                        if (!activity.polling) {
                            activity.polling = true
                            activity.pollCount = 0
                            activity.showLoading("支付状态同步中...")
                            activity.pollOrderStatus()
                        }
                    } else {
                        // A null response counts as a failure: the details, options and action
                        // views are hidden and the failure text is shown in their place.
                        val binding = activity.binding
                        activity.trackPayResult("fail")
                        binding.detailsView.visibility = View.GONE
                        binding.optionsView.visibility = View.GONE
                        binding.actionView.visibility = View.GONE
                        binding.statusText.text = "支付失败，请重新下单"
                        // Unit 1 is the density-independent pixel unit, so the status text is set
                        // to 16 dp.
                        binding.statusText.setTextSize(1, 16f)
                        binding.hintText.text = "您的银行卡签约状态异常，请您重新绑定银行卡"
                    }
                }
            }
            2 -> {
                activity.checkNetworkThen { ActivityTask(activity, 12).invoke() }
            }
            else -> {
                val status = p1 as AccountStatus?
                if (status == null) {
                    // A null status is retried after 2000 ms, the same way as a status that is not
                    // yet active.
                    activity.pollHandler.postDelayed(PayConfirmRunnable(activity, 0), 2000L)
                } else if (status.status == 1 && status.expiresDate > 0L) {
                    UserSession.setAccountStatus(status)
                    UserSession.setVip(true)
                    UserSession.vipState.value = true
                    activity.dismissHud()
                    activity.polling = false
                    activity.pollCount = 0
                    activity.trackPayResult("success")
                    // Runnable mode 1 reports the purchase conversion; the post is skipped when
                    // the activity's handler is null.
                    activity.handler?.post(PayConfirmRunnable(activity, 1))
                    EventBus.getDefault().post(SubscriptionEvent("EVENT_KEY_SUB_ACT_PAY_SUCCESS"))
                    activity.finish()
                } else {
                    activity.pollHandler.postDelayed(PayConfirmRunnable(activity, 0), 2000L)
                }
            }
        }
        return Unit
    }
}
