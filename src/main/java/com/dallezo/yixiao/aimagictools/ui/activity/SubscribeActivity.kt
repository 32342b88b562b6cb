/*
 * Shows the subscription agreement page in a WebView, taken from an inflated view-binding layout
 * and hosted inside Compose. renderBody inflates the binding once and embeds its root through
 * AndroidView. renderContent, inside an effect, attaches a WebViewClient, loads the agreement page
 * and wires the back icon to finish.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.webkit.WebViewClient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

import databinding.ActivitySubscribeBinding

/**
 * 订阅协议页
 */

class SubscribeActivity : BaseActivity() {

    /**
     * Assigned only in renderBody; reading it before that assignment throws.
     */
    lateinit var binding: ActivitySubscribeBinding

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // renderContent reads binding from an effect that runs after this assignment.
        if (!::binding.isInitialized) binding = ActivitySubscribeBinding.inflate(layoutInflater)
        setStatusBarStyle(true, Color.DarkGray.toArgb())
        Box(modifier = Modifier.fillMaxSize().background(Color.DarkGray).statusBarsPadding()) {
            // The factory hands back the already inflated root, and the empty update leaves the
            // view untouched on recomposition.
            AndroidView(factory = { binding.root }, modifier = Modifier.fillMaxSize(), update = { })
        }
    }

    @Composable
    override fun renderContent() {
        // The top bar is composed before renderBody assigns binding; the effect runs after both.
        LaunchedEffect(Unit) {
        // With a WebViewClient set, navigations stay inside this WebView instead of being handed
        // to an external browser.
        binding.webView.webViewClient = object : WebViewClient() {}
        binding.webView.loadUrl("https://agreements.example/static/keyboardSubscriptionAgreement.html")
        binding.ivBack.setOnClickListener { finish() }
        }
    }
}
