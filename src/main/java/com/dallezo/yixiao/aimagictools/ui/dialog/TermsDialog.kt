/*
 * Shows an agreement page in a dialog pinned to the bottom of the screen. initView inflates and
 * binds the layout, then picks a title and a page from index and wires the links and the confirm
 * button. Index 1 and 2 load bundled asset pages, and 3 loads a remote page and also makes the
 * cancel-guide link and the confirm button visible. Any other index sets no title and loads no
 * page. show() sets up the window before the base class displays it.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import databinding.TermsDialogBinding as ListResultConsumer
import base.BaseDialog
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

/**
 * index selects the page shown, and callback runs only after the confirm button closes the dialog.
 */
class TermsDialog(
    val activity: Activity,
    val index: Int,
    val callback: Function0<Unit>,
) : BaseDialog(activity) {

    private lateinit var binding: ListResultConsumer

    override fun initData() {
    }

    override fun initView() {
        // The inflate call has no parent, so the root's own layout params are not applied, and
        // show() sizes the window instead.
        val view = layoutInflater.inflate(2131558560, null, false)
        // Bind the layout's views, reporting the first one that is missing
        var id = 2131361872
        val tvCancelGuide = ViewBindings.findChildViewById<TextView>(view, 2131361872)
        if (tvCancelGuide != null) {
            id = 2131361985
            val flConfirm = ViewBindings.findChildViewById<FrameLayout>(view, 2131361985)
            if (flConfirm != null) {
                id = 2131362315
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131362315)
                if (tvTitle != null) {
                    id = 2131362319
                    val tvAgreement = ViewBindings.findChildViewById<TextView>(view, 2131362319)
                    if (tvAgreement != null) {
                        id = 2131362545
                        // This view must exist for binding to succeed, even though it is not
                        // passed to the binding.
                        if (ViewBindings.findChildViewById<TextView>(view, 2131362545) != null) {
                            id = 2131362577
                            val webView = ViewBindings.findChildViewById<WebView>(view, 2131362577)
                            if (webView != null) {
                                val root = view as LinearLayout
                                binding = ListResultConsumer(root, tvCancelGuide, flConfirm, tvTitle, tvAgreement, webView)
                                setContentView(root)
                                setCancelable(true)

                                initWebView()

                                // Only case 3 sets the cancel-guide link and confirm button to
                                // VISIBLE. For 1 and 2 they keep whatever visibility the layout
                                // gives them.
                                when (index) {
                                    1 -> {
                                        binding.tvTitle.text = "会员自动续费协议"
                                        binding.webView.loadUrl("file:///android_asset/subscription.html")
                                    }

                                    2 -> {
                                        binding.tvTitle.text = "取消自动续费流程"
                                        binding.webView.loadUrl("file:///android_asset/subscription_cancel.html")
                                    }

                                    3 -> {
                                        binding.tvTitle.text = "会员自动续费协议"
                                        binding.webView.loadUrl("https://docs.example/static/SubAgreementAndroid.html")

                                        binding.tvCancelGuide.visibility = View.VISIBLE
                                        binding.flConfirm.visibility = View.VISIBLE
                                    }
                                }

                                // The links reuse the page numbers from the cases above: the
                                // cancel guide sends 2 and the agreement link sends 1.
                                binding.tvCancelGuide.setOnClickListener { toAgreementPage(2) }
                                binding.tvAgreement.setOnClickListener { toAgreementPage(1) }
                                binding.flConfirm.setOnClickListener {
                                    // cancel() runs first, so the dialog is already closing when
                                    // callback runs.
                                    cancel()
                                    callback()
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when one of the six lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun show() {
        // The window must exist here, and every attribute is set before super.show() so the first
        // frame already uses them.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning flags replaces any flags the window already had with FLAG_DIM_BEHIND alone,
        // and dimAmount 0.5 dims the content behind the dialog to half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.dimAmount = 0.5f
        window!!.setAttributes(lp)

        super.show()
    }

    private fun initWebView() {
        // Keep the page in place: links inside it are not followed
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return true
            }
        }
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // setBackgroundColor installs a color drawable, and setting its alpha to 0 makes the
        // dialog's own background show through the page.
        binding.webView.background.alpha = 0
    }

    /**
     * Starts AgreementActivity from the owning activity and passes the chosen page number as the
     * "index" extra.
     */
    private fun toAgreementPage(index: Int) {
        val i = Intent(activity, AgreementActivity::class.java)
        i.putExtra("index", index)
        activity.startActivity(i)
    }
}
