package platform

import com.dallezo.yixiao.aimagictools.ui.activity.WebViewActivity

/** The bind-card page's delayed step: kind 2 checks the bound cards again (retryLoad). */
class HostAction(
    private val activity: WebViewActivity,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            else -> activity.retryLoad()
        }
    }
}
