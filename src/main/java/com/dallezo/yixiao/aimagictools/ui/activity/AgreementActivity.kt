/*
 * Shows one agreement document in a native layout hosted inside Compose. renderBody inflates the
 * layout, looks up its child views by ID, wraps them in an AgreementBinding stored in binding, and
 * places the root view in a full-screen white Box. renderContent, inside a LaunchedEffect, reads
 * the "index" extra to choose between a two-tab privacy/user view and a single titled page, then
 * wires the back button and tab clicks. showPrivacyPolicy and showUserAgreement load a page and
 * restyle the tabs. All of these read binding, so it must be assigned before they run.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewbinding.ViewBindings
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import databinding.AgreementBinding
import app.ui.callbacks.NoOpWebViewClient

class AgreementActivity : BaseActivity() {

    /**
     * Reading this before renderBody assigns it throws UninitializedPropertyAccessException. The
     * effect in renderContent, the click listeners and both show methods all read it.
     */
    lateinit var binding: AgreementBinding

    /**
     * index 1 == 隐私政策
     * index 2 == 用户协议
     * index 3 == 会员协议
     */

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        // 手动绑定布局中的视图，缺少视图时抛出异常
        val view = remember { layoutInflater.inflate(2131558430, null, false) }
        // Holds the ID of the lookup being tried. Each success moves it to the next ID, so on a
        // failed lookup the value left here names the missing view. For example, if the back
        // button is absent, missingId keeps the value set just before that lookup.
        var missingId = 2131362083
        // The FrameLayout is only checked for presence. It is not passed into AgreementBinding.
        if (ViewBindings.findChildViewById<FrameLayout>(view, 2131362083) != null) {
            missingId = 2131362150
            val backButton = ViewBindings.findChildViewById<ImageView>(view, 2131362150)
            if (backButton != null) {
                missingId = 2131362179
                val tabLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362179)
                if (tabLayout != null) {
                    missingId = 2131362320
                    val firstTab = ViewBindings.findChildViewById<TextView>(view, 2131362320)
                    if (firstTab != null) {
                        missingId = 2131362488
                        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362488)
                        if (titleText != null) {
                            missingId = 2131362563
                            val secondTab = ViewBindings.findChildViewById<TextView>(view, 2131362563)
                            if (secondTab != null) {
                                missingId = 2131362577
                                val webView = ViewBindings.findChildViewById<WebView>(view, 2131362577)
                                if (webView != null) {
                                    // Binding is assigned only when all six later lookups succeed.
                                    // renderContent reads it from an effect that runs after this.
                                    binding = AgreementBinding(
                                        view as LinearLayout,
                                        backButton,
                                        tabLayout,
                                        firstTab,
                                        titleText,
                                        secondTab,
                                        webView
                                    )
                                    // One white value colours both the status bar and the Box
                                    // behind the content. Dark status-bar text is requested so it
                                    // stays readable on that background.
                                    val backgroundColor = Color.White
                                    this.setStatusBarStyle(isDarkFont = true, statusBarColor = backgroundColor.toArgb())

                                    // statusBarsPadding keeps the inflated layout from drawing
                                    // under the status bar.
                                    Box(
                                        modifier = Modifier.fillMaxSize().background(backgroundColor).statusBarsPadding(),
                                    ) {

                                        // 内容
                                        AndroidView(factory = { _ ->
                                            binding.root
                                        }, modifier = Modifier.fillMaxSize(), update = {})
                                    }
                                    // Returning here skips the throw below. Reaching it means
                                    // every lookup found its view.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which makes the error message
        // identify the exact missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Composable
    override fun renderContent() {
        // The top bar is composed before renderBody assigns binding; the effect runs after both.
        LaunchedEffect(Unit) {
        // The client is set before any loadUrl in this block, so every page load below goes
        // through it.
        binding.webView.setWebViewClient(NoOpWebViewClient(0))

        // 标题 隐藏
        binding.titleText.visibility = View.GONE

        // TAB 隐藏
        binding.tabLayout.visibility = View.GONE

        // If the extra is absent, the value is 1 and the privacy policy tab is shown. Values
        // outside 1 to 7 match no branch, so the title and tabs stay hidden and nothing is loaded.
        val index = this@AgreementActivity.intent.getIntExtra("index", 1)
        // Indices 1 and 2 reveal the tab row and open the matching tab. Indices 3 to 7 reveal the
        // title with fixed text and load a single page, leaving the tabs hidden.
        when (index) {
            1 -> {
                binding.tabLayout.visibility = View.VISIBLE
                showPrivacyPolicy()
            }
            2 -> {
                binding.tabLayout.visibility = View.VISIBLE
                showUserAgreement()
            }
            3 -> {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = "会员订阅协议"
                binding.webView.loadUrl("https://agreements.example/static/keyboardSubscriptionAgreement.html")
            }
            4 -> {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = "订阅续费协议"
                binding.webView.loadUrl("https://agreements.example/static/keyboardAutoRenewalAgreement.html")
            }
            5 -> {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = "一键绑卡协议"
                binding.webView.loadUrl("https://agreements.example/static/keyboardCardBindingAgreement.html")
            }
            6 -> {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = "银行卡关联协议"
                binding.webView.loadUrl("https://agreements.example/static/keyboardUnionPayCardRelationshipManagementAgreement.html")
            }
            7 -> {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = "银联无卡自助消费业务授权协议"
                binding.webView.loadUrl("https://agreements.example/static/keyboardUnionPayCardlessPaymentAuthorizationAgreement.html")
            }
        }

        // These listeners are attached for every index. The tab listeners can only be reached when
        // the tab row is visible.
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.firstTab.setOnClickListener {
            showPrivacyPolicy()
        }

        binding.secondTab.setOnClickListener {
            showUserAgreement()
        }
        }
    }

    /**
     * Loads the user agreement page and marks the right tab as selected and the left tab as
     * unselected. The background drawables and the two text colours are set in the reverse pairing
     * used by showPrivacyPolicy.
     */
    fun showUserAgreement() {
        binding.webView.loadUrl("https://agreements.example/static/UserAgreementAndroid.html")
        binding.firstTab.setBackgroundResource(R.drawable.tab_left_unselect)
        binding.secondTab.setBackgroundResource(R.drawable.tab_right_select)

        // The two colour resources are swapped between the tabs in showPrivacyPolicy. As a result,
        // whichever tab is selected always gets the same text colour.
        binding.firstTab.setTextColor(resources.getColor(2131099686))
        binding.secondTab.setTextColor(resources.getColor(2131100655))
    }

    /**
     * Loads the privacy policy page and marks the left tab as selected and the right tab as
     * unselected. It is the tab opened for index 1 and for a missing extra.
     */
    fun showPrivacyPolicy() {
        binding.webView.loadUrl("https://agreements.example/static/PrivatePolicyAndroid.html")
        binding.firstTab.setBackgroundResource(R.drawable.tab_left_select)
        binding.secondTab.setBackgroundResource(R.drawable.tab_right_unselect)

        binding.firstTab.setTextColor(resources.getColor(2131100655))
        binding.secondTab.setTextColor(resources.getColor(2131099686))
    }
}
