package jobs

import app.aitools.TypedWrapper
import com.alipay.sdk.app.PayTask
import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity

/**
 * Kind 19 (run off the main thread): pays the Alipay order string through PayTask and tells the
 * listener: resultStatus 9000 is paid (onSuccess), anything else cancelled (onCancel).
 */
class HostJob(
    private val activity: GuideActivity,
    private val orderInfo: String,
    private val listener: TypedWrapper,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val result = PayTask(activity).payV2(orderInfo, true)
        if (result["resultStatus"] == "9000") listener.onSuccess() else listener.onCancel()
    }
}
