package screens

import com.dallezo.yixiao.aimagictools.ui.activity.WebViewActivity

/**
 * The bind-card page's answer to its order: kind 1, the order is made, so the loading is hidden and
 * the page closes.
 */
class HostCallback(
    private val activity: WebViewActivity,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            else -> {
                activity.dismissHud()
                activity.finish()
            }
        }
        return Unit
    }
}
