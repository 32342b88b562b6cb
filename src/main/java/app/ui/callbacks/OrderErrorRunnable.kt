/*
 * Hides the activity's progress HUD, then shows a centred toast after a failed order or
 * recharge-list request.
 */
package app.ui.callbacks

import app.util.CommonUtils
import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity

/**
 * mode
 * 0: 创建订单失败提示
 * else: 获取充值列表失败提示
 * message为空时使用默认提示
 */
class OrderErrorRunnable(private val activity:LightingActivity,private val message:String,private val mode:Int):Runnable {
    override fun run() {
        when(mode){
            0->{
                activity.dismissHud()
                // The two branches differ only in their fallback text; a non-empty message is
                // always shown as given.
                CommonUtils.showCenteredToastSequence(activity, if (message.isEmpty()) "创建订单失败" else message)
            }
            else->{
                activity.dismissHud()
                CommonUtils.showCenteredToastSequence(activity, if (message.isEmpty()) "获取充值列表失败" else message)
            }
        }
    }

}
