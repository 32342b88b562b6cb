/*
 * Shows a modal subscription-confirmation dialog whose content is a LinearLayout inflated and
 * bound by hand, with a confirm button, a close button and an agreement line carrying two tappable
 * agreement titles. The constructor builds the whole view through initView, and show() then
 * resizes the window. Each button runs its caller's callback first and then cancels the dialog.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import com.dallezo.yixiao.aimagictools.R
import databinding.VipSubOpenDialogBinding
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import views.ViewLookup

/**
 * Only onConfirm is required; the other callbacks default to no-ops, so an unused link or close
 * action does nothing beyond its built-in behavior.
 */
class VipSubOpenDialog(
    private val activity: Activity,
    private val onConfirm: () -> Unit,
    private val onServiceAgreementClick: () -> Unit = {},
    private val onSubscriptionAgreementClick: () -> Unit = {},
    private val onDismiss: () -> Unit = {}
) : Dialog(activity, R.style.FullScreenDialogStyle) {

    // Assigned in initView, which runs from init, so it is set before any listener or show() reads
    // it.
    private lateinit var binding: VipSubOpenDialogBinding

    init {
        initView()
    }

    private fun initView() {
        val view = layoutInflater.inflate(2131558468, null, false)

        // Every child view of the layout is required; a missing one fails with its resource name
        val confirmButton = ViewLookup.findChildViewById(2131361908, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361908))
        val closeButton = ViewLookup.findChildViewById(2131362143, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362143))
        val agreementText = ViewLookup.findChildViewById(2131362507, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362507))

        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        val root = view as LinearLayout
        binding = VipSubOpenDialogBinding(root, confirmButton, closeButton, agreementText)
        setContentView(root)

        // Back presses and outside taps do not dismiss, so only the two buttons close the dialog.
        setCancelable(false)

        setupAgreementText()

        // Only the close path calls onDismiss; confirming cancels without it.
        binding.closeButton.setOnClickListener {
            onDismiss.invoke()
            cancel()
        }

        binding.confirmButton.setOnClickListener {
            onConfirm.invoke()
            cancel()
        }
    }

    private fun setupAgreementText() {
        val text = "我已阅读并同意《会员服务协议》和《会员订阅协议》"

        val spannableString = SpannableString(text)

        // indexOf takes the first match, and the end is exclusive: the prefix is 7 chars and each
        // title 8, so the spans cover 7..15 and 16..24.
        val serviceAgreementStart = text.indexOf("《会员服务协议》")
        val serviceAgreementEnd = serviceAgreementStart + "《会员服务协议》".length

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onServiceAgreementClick.invoke()
            }

            // Replaces the default link look with white, non-underlined text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FFFFFF")
                ds.isUnderlineText = false
            }
        }, serviceAgreementStart, serviceAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val subscriptionStart = text.indexOf("《会员订阅协议》")
        val subscriptionEnd = subscriptionStart + "《会员订阅协议》".length

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onSubscriptionAgreementClick.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FFFFFF")
                ds.isUnderlineText = false
            }
        }, subscriptionStart, subscriptionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.agreementText.text = spannableString
        // Without LinkMovementMethod the ClickableSpans never get taps; the transparent highlight
        // hides the press flash.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.highlightColor = Color.TRANSPARENT
    }

    override fun show() {
        super.show()
        // Window attributes are changed after super.show(), once the window exists.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)

            val params = attributes
            params.gravity = Gravity.CENTER
            // E.g. 1080 px wide gives 924.48, truncated to 924 px.
            params.width = (context.resources.displayMetrics.widthPixels * 0.856).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT

            attributes = params
        }
    }
}
