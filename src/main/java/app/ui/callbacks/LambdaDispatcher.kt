package app.ui.callbacks

import android.app.Activity
import app.order.PayCallback
import com.alipay.sdk.app.PayTask
import kotlin.jvm.internal.Lambda

/**
 * The order's Alipay string handler that payOrder calls back (kind 17, from the credits and the
 * subscription screens): the string is paid through PayTask off the main thread, and resultStatus
 * 9000 tells [callback] onComplete, any other answer onCancel.
 */
class LambdaDispatcher(
    private val kind: Int,
    private val activity: Activity,
    private val callback: PayCallback,
) : Lambda<Any?>(1), Function1<Any?, Any?>, app.callback.Callback {
    override fun invoke(p1: Any?): Any? {
        val orderInfo = p1 as String
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            if (result["resultStatus"] == "9000") callback.onComplete() else callback.onCancel()
        }.start()
        return Unit
    }
}
