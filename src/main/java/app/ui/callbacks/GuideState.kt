package app.ui.callbacks

import android.os.CountDownTimer
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

/**
 * A countdown of [millis] in steps of a second: GuideActivity's wait for the payment result after
 * Alipay answers paid (PaymentPollTask kind 1), CameraActivity's recording limit. When it runs out
 * the waiting hud goes.
 */
class GuideState(private val activity: BaseActivity, millis: Long = 60000L) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        activity.dismissHud()
    }
}
