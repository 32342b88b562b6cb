/*
 * Shows the subscription screen and carries a purchase from product choice through payment to
 * confirmation. The Compose body inflates a view layout into the binding field, which
 * setAgreementText then writes into, and renderContent starts SubscriptionStateHandler. pay logs
 * the click and branches on the pay method: bank payment goes through a bound-card lookup, and
 * other methods call startPay, which creates an order and, for Alipay, hands it to payByAlipay. A
 * successful Alipay result starts pollOrderStatus, which re-queries account status once a second
 * on pollHandler until the account is active or 60 attempts pass. The lifecycle callbacks register
 * for EventBus, pause and resume the video player, and on destroy clear the product cache and any
 * pending polls.
 */
package com.dallezo.yixiao.aimagictools.ui.activity.subscribe

import a.a_2
import app.adapter.ItemAdapter
import app.aitools.AiApi
import analytics.EventTracker
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.ActivatedDialog
import com.dallezo.yixiao.aimagictools.ui.dialog.CreateLoginDialog
import com.dallezo.yixiao.aimagictools.ui.model.PayViewModel
import com.dallezo.yixiao.aimagictools.ui.views.MarqueeRecyclerView
import com.ql.recovery.bean.Product
import com.ixdeto.tools.keyboard.event.SubscriptionEvent
import databinding.ActivitySubscriptionBinding
import format.PriceUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.pay.PayChannel as PayMethod
import app.pay.ProductCache
import app.subscribe.SubscriptionPostTask
import app.subscribe.SubscriptionStateHandler
import com.alipay.sdk.app.PayTask
import com.ql.recovery.bean.OrderParam
import com.ql.recovery.bean.AccountStatus
import app.dispatch.DispatchTask
import app.recorder.PlayState
import app.recorder.PlayerHolder
import app.util.CommonUtils
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

class SubscriptionActivity : BaseActivity() {

  /**
   * Assigned inside renderBody's remember block; setAgreementText reads it, so it must not run
   * before renderBody has first composed.
   */
  lateinit var binding: ActivitySubscriptionBinding

  val payViewModel: PayViewModel by viewModels()

  var timeAdapter: ItemAdapter? = null

  val timeItems = ArrayList<Any>()

  /**
   * Compose state read in renderBody: true composes CreateLoginDialog, whose dismiss callback sets
   * it back to false.
   */
  val showLoginDialog = mutableStateOf(false)

  /**
   * Number of status queries made in the current poll; pollOrderStatus stops at 60, and every exit
   * path resets it to 0.
   */
  var pollCount = 0

  /**
   * Set true when Alipay reports success, and cleared on confirmation, timeout or destroy.
   */
  var polling = false

  /**
   * Only 2 is told apart: it reports from_scene as home_banner in the pay click event, and every
   * other value reports feature_lock.
   */
  var entryType = 0

  /**
   * The lifecycle callbacks check isInitialized before touching it, so the screen still works if
   * it was never set.
   */
  lateinit var player: PlayerHolder

  val viewModel: PayViewModel
    get() = payViewModel


  companion object {
    const val DEFAULT_STATE = 0
  }


  /**
   * Builds the agreement line. With null, only the membership agreement text is used. Otherwise,
   * unless periodType is 5, the renewal agreement and a price clause are added. Example:
   * periodType 2 with formatPrice returning 18 appends the renewal title, then the expiry text,
   * then 每月, 18 and the auto-renew sentence.
   */
  fun setAgreementText(product: Product?) {
    var content = "购买即同意《会员订阅协议》"
    if (product != null) {
      // Any periodType other than 1, 2, 3 or 5, including 4, reads as yearly.
      val durationStr = when (product.periodType) {
        1 -> "每周"
        2 -> "每月"
        3 -> "每季"
        5 -> ""
        else -> "每年"
      }
      val priceStr = PriceUtils.formatPrice(product.userPrice)
      content =
        StringBuilder().let {
          it.append("购买即同意《会员订阅协议》")
          if (product.periodType != 5) {
            it.append("和《订阅续费协议》,到期")
            it.append(durationStr)
            it.append(priceStr)
            it.append(" 元自动续费，可随时取消。")
          } else {
            it.append("")
          }
          it
        }.toString()
    }

    // 将协议名设为可点击链接
    val spannable = SpannableString(content)
    // The membership title begins every content string, so indexOf never returns -1 here.
    val startIndex = content.indexOf("《会员订阅协议》")
    spannable.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        showPrivacyPolicy(3)
      }
    }, startIndex, startIndex + "《会员订阅协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Present only when a product with a periodType other than 5 was passed.
    if (content.contains("《订阅续费协议》")) {
      val startIndex2 = content.indexOf("《订阅续费协议》")
      spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
          showPrivacyPolicy(4)
        }
      }, startIndex2, startIndex2 + "《订阅续费协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    binding.tvAgreement.text = spannable
    // 使TextView可点击
    binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    // 去掉点击高亮
    binding.tvAgreement.highlightColor = 0
  }

  /**
   * The index tells AgreementActivity which document to show: 3 for the membership agreement, 4
   * for the renewal agreement.
   */
  fun showPrivacyPolicy(index: Int) {
    Intent(this, AgreementActivity::class.java).apply {
      putExtra("index", index)
      startActivity(this)
    }
  }

  /**
   * Requires a selected product, because selectedProduct.value is force-unwrapped and throws when
   * null.
   */
  fun pay() {
    val selected: Product = payViewModel.selectedProduct.value!!
    // periodType values outside 1 to 5 are logged as week.
    val vipType = when (selected.periodType) {
      1 -> "week"
      2 -> "month"
      3 -> "quarter"
      4 -> "year"
      5 -> "lifetime"
      else -> "week"
    }
    EventTracker.logEvent(this@SubscriptionActivity, "SubGuidePayClick",
      "vip_type" to vipType,
      "from_scene" to (if (entryType == 2) "home_banner" else "feature_lock")
    )
    // For bank payment, bound cards are queried first (DispatchTask kind 6): with none the bank
    // screen opens to bind one; otherwise loading is hidden and the login dialog is shown.
    if (payViewModel.payMethod.value == PayMethod.BANK) {
      showLoading("loading...")
      AiApi.queryBindCards { data: List<*>?, msg: String?, code: Int ->
        runOnUiThread(DispatchTask(6, this, data))
      }
    } else {
      startPay()
    }
  }

  /**
   * Each call makes one status query. While the account is not yet active, it schedules itself
   * again one second later on pollHandler, so 60 attempts give about a minute before the timeout
   * toast.
   */
  fun pollOrderStatus() {
    // A finished or destroyed activity ends the chain with no toast and no reschedule.
    if (isFinishing || isDestroyed) {
      polling = false
      pollCount = 0
      return
    }

    if (pollCount >= 60) {
      dismissHud()
      CommonUtils.showCenteredToast(this@SubscriptionActivity, "查询超时，请稍后查看订单状态")
      polling = false
      pollCount = 0
      return
    }

    pollCount++

    AiApi.getStatus { status ->
      if ((status as AccountStatus?)?.let { it.status == 1 && it.expiresDate > 0L } == true) {
        dismissHud()
        polling = false
        pollCount = 0
      } else {
        pollHandler.postDelayed({ pollOrderStatus() }, 1000L)
      }
    }
  }

  /**
   * When ProductCache is empty, the call only stores the product and returns without creating an
   * order; a later call makes the order. onDestroy clears the cache, so each new screen starts at
   * this caching step.
   */
  fun startPay() {
    // 首次只缓存当前商品
    if (ProductCache.product == null) {
      ProductCache.product = payViewModel.selectedProduct.value
        ?: payViewModel.productList.value?.firstOrNull()
      return
    }

    // Falls back to the first listed product, and to id 0 when there is no product at all.
    val productId = (payViewModel.selectedProduct.value
      ?: payViewModel.productList.value?.firstOrNull())?.id ?: 0
    showLoading("loading...")

    AiApi.fetchTaskById(productId) { order ->
      if (order != null && payViewModel.payMethod.value == PayMethod.ALIPAY) {
        payByAlipay((order as OrderParam).order_no)
      } else {
        // The bank order opens PayConfirmActivity (DispatchTask kind 7); no order only hides loading.
        runOnUiThread(DispatchTask(7, this, order))
      }
    }
  }

  /**
   * Asks the server for the order's Alipay string and hands it to PayTask off the main thread. Only
   * resultStatus 9000 is a payment; any other answer shows that the payment was cancelled.
   */
  private fun payByAlipay(orderNo: String) {
    AiApi.payOrder(orderNo) { orderInfo ->
      Thread {
        val result = PayTask(this).payV2(orderInfo as String, true)
        runOnUiThread {
          if (result["resultStatus"] == "9000") {
            // A 9000 result comes from the SDK alone, so loading stays up until pollOrderStatus
            // sees the account active on the server or times out.
            polling = true
            pollOrderStatus()
          } else {
            dismissHud()
            SubscriptionPostTask(this, 6).run()
          }
        }
      }.start()
    }
  }

  /**
   * Reads SubscriptionState through derivedStateOf, so the agreement effects restart only when the
   * chosen index or the non-renewable monthly card flag changes.
   */
  @Composable
  override fun renderBody(paddingValues: PaddingValues) {
    setStatusBarStyle(false, null)
    val index = remember { derivedStateOf { SubscriptionState.index } }
    val isNonRenewableMonthlyCard = remember { derivedStateOf { SubscriptionState.isNonRenewableMonthlyCard } }
    val monthlyCardProduct = remember { derivedStateOf { SubscriptionState.monthlyCardProduct } }

    // LaunchedEffect bodies run after the composition is applied. By then the remember block below
    // has assigned binding, so setAgreementText can write to it.
    LaunchedEffect(index.value) {
      setAgreementText(payViewModel.selectedProduct.value)
    }

    // When the flag turns false, nothing is reset here; the text stays until the index effect runs
    // again.
    LaunchedEffect(isNonRenewableMonthlyCard.value) {
      if (isNonRenewableMonthlyCard.value) {
        setAgreementText(monthlyCardProduct.value)
      }
    }

    // The layout is inflated once and kept across recompositions. Each required child is looked up
    // by ID, and the block returns null at the first one that is absent.
    val binding = remember {
      val view = layoutInflater.inflate(2131558439, null, false)
      // Holds the ID being looked up and is updated before each lookup, so on failure it names the
      // child that was missing.
      var missingId = 2131361913
      // 逐个查找必需的子View，缺失时记录其ID
      val inflated = run bind@{
        val payButton = a_2.S(2131361913, view) as TextView? ?: return@bind null
        missingId = 2131362084
        val videoContainer = a_2.S(2131362084, view) as FrameLayout? ?: return@bind null
        missingId = 2131362135
        val backImage = a_2.S(2131362135, view) as ImageView? ?: return@bind null
        missingId = 2131362136
        val bannerImage = a_2.S(2131362136, view) as ImageView? ?: return@bind null
        missingId = 2131362139
        val checkImage = a_2.S(2131362139, view) as ImageView? ?: return@bind null
        missingId = 2131362143
        val giftImage = a_2.S(2131362143, view) as ImageView? ?: return@bind null
        missingId = 2131362147
        val vipImage = a_2.S(2131362147, view) as ImageView? ?: return@bind null
        missingId = 2131362169
        // Some lookup results are thrown away but still required: if one is absent, the binding
        // fails like the others.
        a_2.S(2131362169, view) as LinearLayout? ?: return@bind null
        missingId = 2131362170
        val headerLayout = a_2.S(2131362170, view) as LinearLayout? ?: return@bind null
        missingId = 2131362172
        val payMethodLayout = a_2.S(2131362172, view) as LinearLayout? ?: return@bind null
        missingId = 2131362173
        a_2.S(2131362173, view) as LinearLayout? ?: return@bind null
        missingId = 2131362174
        val optionLayout = a_2.S(2131362174, view) as LinearLayout? ?: return@bind null
        missingId = 2131362180
        val cardLayout = a_2.S(2131362180, view) as LinearLayout? ?: return@bind null
        missingId = 2131362188
        val marqueeView = a_2.S(2131362188, view) as MarqueeRecyclerView? ?: return@bind null
        missingId = 2131362313
        val playerView = a_2.S(2131362313, view) as PlayerView? ?: return@bind null
        missingId = 2131362327
        a_2.S(2131362327, view) as TextView? ?: return@bind null
        missingId = 2131362328
        a_2.S(2131362328, view) as TextView? ?: return@bind null
        missingId = 2131362329
        a_2.S(2131362329, view) as TextView? ?: return@bind null
        missingId = 2131362336
        a_2.S(2131362336, view) as LinearLayout? ?: return@bind null
        missingId = 2131362345
        val productListView = a_2.S(2131362345, view) as RecyclerView? ?: return@bind null
        missingId = 2131362507
        val agreementText = a_2.S(2131362507, view) as TextView? ?: return@bind null
        missingId = 2131362512
        val priceText = a_2.S(2131362512, view) as TextView? ?: return@bind null
        missingId = 2131362518
        val tipText = a_2.S(2131362518, view) as TextView? ?: return@bind null
        ActivitySubscriptionBinding(
          view as FrameLayout, payButton, videoContainer, backImage, bannerImage,
          checkImage, giftImage, vipImage, headerLayout, payMethodLayout, optionLayout,
          cardLayout, marqueeView, playerView, productListView, agreementText,
          priceText, tipText
        )
      }
      // A missing child is a fatal error, and the NullPointerException carries the resource name
      // of missingId.
      if (inflated == null) {
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      this@SubscriptionActivity.binding = inflated
      inflated
    }

    // The AndroidView factory reuses the inflated root, and the login dialog is composed on top
    // while showLoginDialog is true.
    Box(modifier = Modifier.fillMaxSize()) {
      AndroidView(
        factory = { binding.root },
        modifier = Modifier
          .fillMaxSize()
          .background(Color(0xFFF5F5F9))
      )
      if (showLoginDialog.value) {
        CreateLoginDialog(this@SubscriptionActivity) {
          showLoginDialog.value = false
        }
      }
    }
  }

  /**
   * Clearing ProductCache here makes startPay's next call cache again. Removing the pollHandler
   * callbacks stops any scheduled status query from firing after destroy.
   */
  override fun onDestroy() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    if (::player.isInitialized) {
      // Setting the state to RELEASE makes onResume never restart a released player.
      player.exoPlayer?.release()
      player.exoPlayer = null
      player.state = PlayState.RELEASE
    }
    ProductCache.product = null
    polling = false
    pollCount = 0
    pollHandler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }


  override fun onPause() {
    super.onPause()
    if (::player.isInitialized) {
      player.exoPlayer?.playWhenReady = false
      // Only a playing player is marked PAUSE, so a released player keeps its RELEASE state.
      if (player.state == PlayState.PLAY) {
        player.state = PlayState.PAUSE
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Registration happens on every resume but unregistration only in onDestroy, so events also
    // arrive while the screen is paused.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    if (::player.isInitialized) {
      val exoPlayer = player.exoPlayer
      if (exoPlayer != null && player.state != PlayState.RELEASE) {
        exoPlayer.playWhenReady = true
        player.state = PlayState.PLAY
      }
    }
  }

  /**
   * Bound to the main looper, so the rescheduled pollOrderStatus runs on the UI thread.
   */
  val pollHandler = Handler(Looper.getMainLooper())

  @Subscribe
  fun onSubscriptionEvent(event: SubscriptionEvent) {
    event.toString()
    // Only this value is handled and other events are ignored; the activity closes when
    // ActivatedDialog invokes its callback.
    if (event.value == "EVENT_KEY_SUB_ACT_PAY_SUCCESS") {
      // 处理支付回调
      ActivatedDialog(this) {
        finishAfterTransition()
      }.show()
    }
  }

  @Composable
  override fun renderContent() {
    // The top bar is composed before renderBody assigns binding; the launched effect runs after both.
    LaunchedEffect(Unit) {
      // Inside LaunchedEffect, this is the effect's CoroutineScope, which is what the handler
      // receives.
      SubscriptionStateHandler(this@SubscriptionActivity, 0)(this)
    }
  }
}
