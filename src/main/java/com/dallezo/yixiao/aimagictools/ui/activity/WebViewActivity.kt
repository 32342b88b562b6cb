/*
 * Shows a WebView from a view-binding layout inside Compose and loads the "html_content" extra, or
 * the "url" extra when the HTML is empty. renderBody inflates the binding once. The LaunchedEffect
 * in renderContent then sets up the back button, WebView settings and clients, logs an analytics
 * event and starts loading. The lifecycle overrides pass pause and resume on to the WebView and
 * tear it down on destroy. retryLoad polls AiApi.syncOrder every 1.5 seconds and finishes the
 * activity on success or after its last attempt.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import analytics.EventTracker as MobAnalytics

import app.aitools.AiApi

import app.ui.callbacks.WebViewNavigationClient

import databinding.ActivityWebViewBinding

import app.pay.ProductCache

import app.util.CommonUtils

import android.webkit.WebChromeClient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

class WebViewActivity : BaseActivity() {

    lateinit var binding: ActivityWebViewBinding

    /**
     * Counts syncOrder attempts made by retryLoad. It is never reset, so the limit covers the
     * whole life of the activity.
     */
    private var retryCount = 0
    private val retryHandler = android.os.Handler(android.os.Looper.getMainLooper())

    fun retryLoad() {
        // Attempts run with retryCount 0 to 5, which makes six syncOrder calls at most. A seventh
        // entry at 6 gives up with a toast.
        if (retryCount >= 6) {
            dismissHud()
            CommonUtils.showCenteredToast(this, "同步超时，请稍候重试")
            finish()
        } else {
            retryCount++
            AiApi.syncOrder { synced ->
                if (synced) {
                    dismissHud()
                    this.finish()
                } else {
                    // Clears any queued retry first, so at most one delayed retryLoad is ever
                    // pending.
                    retryHandler.removeCallbacksAndMessages(null)
                    retryHandler.postDelayed(::retryLoad, 1500)
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops queued retries before the WebView is torn down and super.onDestroy runs.
        retryHandler.removeCallbacksAndMessages(null)
        binding.webView.apply {
            stopLoading()
            webChromeClient = null
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView together with the activity.
        binding.webView.apply {
            onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume can come before renderBody has assigned binding.
        if (::binding.isInitialized) {
            binding.webView.onResume()
        }
    }

    @Composable
    override fun renderContent() {
        // The top bar is composed before renderBody assigns binding; the effect runs after both.
        LaunchedEffect(Unit) {
        // By the time this effect runs, renderBody has assigned binding in the same composition,
        // so these view accesses find an inflated layout.
        binding.ivBack.setOnClickListener { finish() }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        binding.webView.webViewClient = WebViewNavigationClient(this@WebViewActivity)
        binding.webView.webChromeClient = WebChromeClient()

        val htmlContent = intent.getStringExtra("html_content")
        val url = intent.getStringExtra("url")

        intent.getIntExtra("form", 0)

        MobAnalytics.logProductEvent(this@WebViewActivity, "baofu_h5_open", ProductCache.product)

        when {
            // HTML takes priority over the URL. It is loaded with null base and history URLs, and
            // when both extras are empty nothing is loaded.
            !htmlContent.isNullOrEmpty() -> binding.webView.loadDataWithBaseURL(
                null, htmlContent, "text/html", "UTF-8", null
            )

            !url.isNullOrEmpty() -> binding.webView.loadUrl(url)
        }
        }
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // The status bar style is set on each recomposition of the body.
        setStatusBarStyle(false, null)
        // ViewBinding inflate
        if (!::binding.isInitialized) binding = ActivityWebViewBinding.inflate(layoutInflater)

        // AndroidView 承载 LinearLayout 根 View
        AndroidView(
            factory = { binding.root },
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F9)),
            update = { view ->
                // 什么都不用做
            }
        )
    }
}
