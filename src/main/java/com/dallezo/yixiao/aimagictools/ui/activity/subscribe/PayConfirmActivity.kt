/*
 * Shows a payment confirmation screen for one order, filled from intent extras, and after the
 * confirm tap asks AiApi for the account status until the subscription is active or 60 attempts
 * have run. renderBody inflates the layout and builds binding inside remember. The launched effect
 * in renderContent then fills the texts, attaches the listeners and links the two agreement
 * titles, so it needs binding to be assigned first. pollCount and polling are shared by the
 * confirm button, pollOrderStatus and its exit paths. Retries wait on pollHandler, which onDestroy
 * clears.
 */
package com.dallezo.yixiao.aimagictools.ui.activity.subscribe

import com.ql.recovery.bean.AccountStatus
import analytics.EventTracker
import app.aitools.AiApi
import databinding.PayConfirmBinding
import util.throttleClick as setOnSingleClickListener
import app.pay.PayChannel
import app.pay.ProductCache
import app.recorder.AgreementSpan
import app.util.CommonUtils
import app.subscribe.PayConfirmClickListener
import app.subscribe.PayConfirmRunnable
import views.ViewLookup

import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

class PayConfirmActivity : BaseActivity() {

    /**
     * Assigned only by the remember block in renderBody; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PayConfirmBinding

    init {
        // A main-looper handler is created here without being kept
        Handler(Looper.getMainLooper())
    }

    /**
     * Holds only the delayed status retries, so removeCallbacksAndMessages(null) in onDestroy
     * drops every pending one.
     */
    val pollHandler = Handler(Looper.getMainLooper())
    /**
     * Counts the status requests in the current round; every exit path sets it back to 0 so the
     * next tap starts a fresh round.
     */
    var pollCount = 0
    /**
     * Set on the confirm tap and cleared when a round ends, so a second tap during polling does
     * not start a parallel chain of requests.
     */
    var polling = false
    /**
     * Starts true, so the confirm button is enabled and styled as active on first display.
     */
    var agreed = true
    var orderNo = ""
    var amount = "0"
    var productName = ""
    var paymentMethod = PayChannel.BANK

    @Composable
    override fun renderContent() {
        // The top bar is composed before renderBody assigns binding; the effect runs after both.
        LaunchedEffect(Unit) {
        amount = intent.getStringExtra("amount") ?: "0"
        orderNo = intent.getStringExtra("order_no") ?: ""
        productName = intent.getStringExtra("product_name") ?: ""
        intent.getIntExtra("form", 0)
        // valueOf throws IllegalArgumentException for an unknown name, and a missing extra becomes
        // "", so both fall back to BANK; for example "BANK" gives BANK and no extra gives BANK
        // too.
        paymentMethod = runCatching {
            PayChannel.valueOf(intent.getStringExtra("extra_payment") ?: "")
        }.getOrElse {
            PayChannel.BANK
        }

        binding.amountText.text = amount
        binding.priceText.text = "¥$amount"
        binding.orderNoText.text = orderNo
        binding.productNameText.text = productName
        binding.bankOption.visibility = if (paymentMethod == PayChannel.BANK) View.VISIBLE else View.GONE

        binding.walletOption.setOnClickListener(PayConfirmClickListener(this@PayConfirmActivity, 0))

        binding.bankOption.setOnClickListener(PayConfirmClickListener(this@PayConfirmActivity, 1))

        // Taps within 1200 ms of the previous one are throttled; the polling flag also blocks taps
        // that arrive later, while a round is still running.
        binding.confirmButton.setOnSingleClickListener(1200L) {
            if (!polling) {
                polling = true
                pollOrderStatus()
            }
        }

        binding.agreementText.apply {
            val highlight = getColor(2131099714)
            val ssb = SpannableString(text.toString())
            // indexOf gives -1 when the title is absent, and then no span is set. The end is start
            // plus title length, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out
            // of the span.
            val bankIndex = ssb.indexOf("《银行卡关联协议》")
            if (bankIndex >= 0) {
                ssb.setSpan(
                    AgreementSpan(this@PayConfirmActivity, highlight, 0),
                    bankIndex,
                    bankIndex + "《银行卡关联协议》".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val unionIndex = ssb.indexOf("《银联无卡自助消费业务授权协议》")
            if (unionIndex >= 0) {
                ssb.setSpan(
                    AgreementSpan(this@PayConfirmActivity, highlight, 1),
                    unionIndex,
                    unionIndex + "《银联无卡自助消费业务授权协议》".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The span only becomes clickable once the spannable is set and LinkMovementMethod
            // handles touches; a highlight colour of 0 shows no tint on tap.
            text = ssb
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = 0
        }
        // Applies the initial agreed state to the check icon and the button before any user input.
        updateCheckState()
        refreshConfirmButton()
        }
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(true, null)
        binding = remember {
            // Inflates the layout and reports the first required view that is missing
            val root = layoutInflater.inflate(2131558435, null, false)
            var missingId = 2131361908
            run {
                val confirmButton = ViewLookup.findChildViewById(2131361908, root) as TextView? ?: return@run
                missingId = 2131362134
                val checkIcon = ViewLookup.findChildViewById(2131362134, root) as ImageView? ?: return@run
                missingId = 2131362138
                val walletOption = ViewLookup.findChildViewById(2131362138, root) as ImageView? ?: return@run
                missingId = 2131362169
                val bankOption = ViewLookup.findChildViewById(2131362169, root) as LinearLayout? ?: return@run
                missingId = 2131362507
                val agreementText = ViewLookup.findChildViewById(2131362507, root) as TextView? ?: return@run
                missingId = 2131362508
                val amountText = ViewLookup.findChildViewById(2131362508, root) as TextView? ?: return@run
                missingId = 2131362521
                val orderNoText = ViewLookup.findChildViewById(2131362521, root) as TextView? ?: return@run
                missingId = 2131362522
                ViewLookup.findChildViewById(2131362522, root) as TextView? ?: return@run
                missingId = 2131362524
                val priceText = ViewLookup.findChildViewById(2131362524, root) as TextView? ?: return@run
                missingId = 2131362529
                val productNameText = ViewLookup.findChildViewById(2131362529, root) as TextView? ?: return@run
                missingId = 2131362538
                val secondLabel = ViewLookup.findChildViewById(2131362538, root) as TextView? ?: return@run
                missingId = 2131362541
                val thirdLabel = ViewLookup.findChildViewById(2131362541, root) as TextView? ?: return@run
                return@remember PayConfirmBinding(
                    root as LinearLayout,
                    confirmButton,
                    checkIcon,
                    walletOption,
                    bankOption,
                    agreementText,
                    amountText,
                    orderNoText,
                    priceText,
                    productNameText,
                    secondLabel,
                    thirdLabel
                )
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }

        AndroidView(
            factory = { binding.root },
            modifier = Modifier.fillMaxSize(),
            update = {}
        )
    }

    fun updateCheckState() {
        binding.agreementCheck.setImageResource(
            if (agreed) 2131231096 else 2131231148
        )
    }

    fun refreshConfirmButton() {
        binding.confirmButton.apply {
            isEnabled = agreed
            setBackgroundResource(
                if (agreed) 2131230898
                else 2131230901
            )
            setTextColor(getColor(if (agreed) 2131099686 else 2131099717))
        }
    }

    fun pollOrderStatus() {
        // Ends the round without querying if the activity is going away, so no request or retry
        // outlives the screen.
        if (isFinishing || isDestroyed) {
            polling = false
            pollCount = 0
            return
        }
        // With one request per attempt and a 1000 ms delay between attempts, the round gives up
        // after about a minute plus request time.
        if (pollCount >= 60) {
            dismissHud()
            CommonUtils.showCenteredToastSequence(this, "查询超时，请稍后查看订单状态")
            trackPayResult("fail")
            polling = false
            pollCount = 0
            return
        }
        // Counted before the request, so the first call sets it to 1 and the 61st call reaches the
        // limit without sending a request.
        pollCount++
        AiApi.getStatus { status ->
            if ((status as AccountStatus?)?.let { it.status == 1 && it.expiresDate > 0L } == true) {
                polling = false
                pollCount = 0
                dismissHud()
                trackPayResult("success")
                // The purchase report runs after this answer is handled.
                handler?.post(PayConfirmRunnable(this, 1))
                finish()
            } else {
                // Schedules the next attempt one second later on pollHandler.
                pollHandler.postDelayed(PayConfirmRunnable(this, 0), 1000L)
            }
        }
    }

    fun trackPayResult(status: String) {
        // Maps the cached product's periodType to a label for the event; a null product or any
        // value outside 1 to 5 is reported as "week".
        val periodType = ProductCache.product?.periodType
        val vipType = when (periodType) {
            1 -> "week"
            2 -> "month"
            3 -> "quarter"
            4 -> "year"
            5 -> "lifetime"
            else -> "week"
        }
        EventTracker.logEvent(
            this, "SubPayResult", Pair("status", status), Pair("vip_type", vipType)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes pending retries; pollOrderStatus also checks isDestroyed in case a retry was
        // already running.
        dismissHud()
        pollHandler.removeCallbacksAndMessages(null)
    }
}
