/*
 * Watches WebView navigations: a URL containing static/done.html shows a loading message and calls
 * retryLoad. Returning false every time lets the WebView load each URL itself, that one included.
 */
package app.ui.callbacks

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dallezo.yixiao.aimagictools.ui.activity.WebViewActivity

class WebViewNavigationClient(
    private val webActivity: WebViewActivity,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val url = request.url.toString()
        if (url.contains("static/done.html")) {
            webActivity.showLoading("\u540c\u6b65\u4e2d...")
            webActivity.retryLoad()
        }
        return false
    }
}
