package app.ui.callbacks

import app.view.ResultView
import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity

/**
 * The credits screen's request callbacks, handed on to LightingCallbacks of the same kind: kind 0
 * takes the created order (AiApi.fetchTaskByIdWithCallback), kind 2 the recharge packages (a list,
 * or null when the request failed).
 */
class RechargeListCallback(
    private val activity: LightingActivity,
    private val kind: Int
) : ResultView, (Any?) -> Any? {

    override fun invoke(result: Any?): Any? {
        onSuccess(result)
        return Unit
    }

    override fun onSuccess(result: Any?) {
        if (result == null) onFail(null) else LightingCallbacks(activity, kind).onResult(result)
    }

    override fun onFail(error: Throwable?) {
        LightingCallbacks(activity, kind).onFailure(error?.message ?: "")
    }
}
