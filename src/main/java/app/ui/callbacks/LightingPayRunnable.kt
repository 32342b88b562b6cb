/*
 * Runs one payment step on a LightingActivity chosen by mode; the polling, retryCount and orderSn
 * fields on the activity hold the shared payment state.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity
import app.util.CommonUtils

/**
 * mode:
 * 0: 查询订单状态
 * 1: 未在轮询时，开始查询支付结果
 * else: 取消支付
 */

class LightingPayRunnable(private val activity: LightingActivity,private val mode:Int):Runnable{
    override fun run() {
        when(mode){
            0->activity.queryOrderStatus()
            1->{
                // The polling flag keeps a second query loop from starting, and retryCount is
                // reset so the new loop counts from zero.
                if (activity.isActive && !activity.polling) {
                    activity.polling = true
                    activity.retryCount = 0
                    activity.showLoading("支付结果查询中...")
                    activity.queryOrderStatus()
                }
            }
            else->{
                activity.dismissHud()
                // Clearing orderSn drops the pending order before the toast is shown.
                activity.orderSn = null
                CommonUtils.showCenteredToastSequence(activity, "已取消支付")
            }
        }
    }
}
