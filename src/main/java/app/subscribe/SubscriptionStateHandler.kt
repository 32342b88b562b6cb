/*
 * Drives the subscription screen. Action 0 builds the screen, and the other codes are callbacks
 * that setup registers, each turning one view-model value or poll result into UI changes. Setup
 * starts a looping muted video, wires the click listeners and duration list, and registers seven
 * LiveData observers (codes 3–9). It then requests the product list, which feeds those observers.
 * The subscribe button reaches code 2, which opens the purchase flow after the network check. Code
 * 1 handles each order-status poll result. Only code 0 returns something other than Unit.
 */
package app.subscribe

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.ai.task.PaymentVisibility
import app.ai.task.ProductExtraInfo
import app.aitools.AiApi
import app.recorder.PlayState
import app.recorder.PlayerHolder
import app.ui.callbacks.BackPressCallback
import app.ui.callbacks.DisposeAction
import app.ui.callbacks.ObserverWrapper
import app.ui.render.UiLambda
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.ActivatedDialog
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.Product
import kotlin.jvm.internal.Lambda
import app.ui.adapter.ProductAdapter
import app.pay.PayChannel
import session.UserSession
import analytics.EventTracker
import app.view.ViewUtil

class SubscriptionStateHandler(private val activity: SubscriptionActivity, private val action: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(a: Any?): Any? {
        when (action) {
            0 -> {
                activity.showLoading("loading...")
                // The entry scene comes from the "form" extra, which defaults to 0. A value of 2
                // is logged as home_banner and every other value as feature_lock.
                activity.entryType = activity.intent.getIntExtra("form", 0)
                val from = activity.entryType
                EventTracker.logEvent(activity, "SubGuidePaywallView", Pair("from_scene", if (from == 2) "home_banner" else "feature_lock"))
                val holder = PlayerHolder()
                // The player is built on the application context and kept in a new holder, which
                // the activity stores in its player field.
                val player = ExoPlayer.Builder(activity.applicationContext).build()
                holder.exoPlayer = player
                holder.state = PlayState.START
                activity.binding.playerView.player = player
                if (holder.state == PlayState.PLAY || holder.state == PlayState.PAUSE) {
                    holder.exoPlayer?.stop()
                }
                holder.exoPlayer?.let {
                    // The asset video loops forever, muted, and starts as soon as it is prepared.
                    it.setMediaItem(MediaItem.fromUri("file:///android_asset/video/store.mp4"))
                    it.repeatMode = Player.REPEAT_MODE_ONE
                    it.volume = 0f
                    it.prepare()
                    it.playWhenReady = true
                }
                holder.state = PlayState.PLAY
                activity.player = holder
                val screenHeight = activity.resources.displayMetrics.heightPixels
                // The video area takes half of the screen height
                val videoLayout = activity.binding.videoLayout
                val layoutParams = videoLayout.layoutParams
                // For example, a 2400-pixel screen gives a 1200-pixel video area, and integer
                // division drops an odd pixel.
                layoutParams.height = screenHeight / 2
                videoLayout.layoutParams = layoutParams
                activity.onBackPressedDispatcher.addCallback(BackPressCallback(activity, 1))
                activity.binding.marqueeView.scrollSpeed = 5f
                activity.binding.marqueeView.scrollToLeft = true
                activity.binding.marqueeView.adapter = ProductAdapter(activity.viewModel.featureItems)
                // Starting the marquee is posted, so it runs on a later pass of the main loop,
                // after this setup finishes.
                activity.binding.marqueeView.post(SubscriptionPostTask(activity, 1))
                activity.binding.llBank.setOnClickListener(SubscriptionClickListener(activity, 0))
                activity.binding.llWechat.setOnClickListener(SubscriptionClickListener(activity, 1))
                activity.binding.llAlipay.setOnClickListener(SubscriptionClickListener(activity, 2))
                // This click comes after the listener is set, so the bank channel becomes the
                // default selection. Before setOnClickListener, the same click would not change
                // the payment method.
                activity.binding.llBank.performClick()
                activity.binding.ivBack.setOnClickListener(SubscriptionClickListener(activity, 3))
                activity.binding.tvAgreement.setOnClickListener(SubscriptionClickListener(activity, 4))
                activity.binding.ivAgree.setOnClickListener(SubscriptionClickListener(activity, 5))
                // The subscribe button goes through ViewUtil.clickThrottle with a 1200 ms window
                // to the code 2 handler.
                ViewUtil.clickThrottle(activity.binding.btnSubscribe, 1200L, SubscriptionStateHandler(activity, 2))
                
                // The adapter shares the activity's timeItems list, so code 3 refills that list in
                // place and only has to call notifyDataSetChanged.
                activity.timeAdapter = ItemAdapter().apply {
                    items = activity.timeItems
                    layoutId = 2131558488
                    onItemBound = UiLambda(activity, 8)
                }
                activity.binding.rvTime.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                activity.binding.rvTime.adapter = activity.timeAdapter
                activity.binding.rvTime.post(SubscriptionPostTask(activity, 0))
                
                // Each observer wraps another instance of this class, so each emitted value must
                // match the cast in its code: a List for 3, a Product for 4, and so on.
                activity.viewModel.productList.observe(activity, ObserverWrapper(SubscriptionStateHandler(activity, 3), 1))
                activity.viewModel.selectedProduct.observe(activity, ObserverWrapper(SubscriptionStateHandler(activity, 4), 1))
                activity.viewModel.priceInfo.observe(activity, ObserverWrapper(SubscriptionStateHandler(activity, 5), 1))
                activity.viewModel.payType.observe(activity, ObserverWrapper(SubscriptionStateHandler(activity, 6), 1))
                activity.viewModel.payMethod.observe(activity, ObserverWrapper(SubscriptionStateHandler(activity, 7), 1))
                activity.viewModel.tryText.observe(activity, ObserverWrapper(SubscriptionStateHandler(activity, 8), 1))
                activity.viewModel.agreementChecked.observe(activity, ObserverWrapper(SubscriptionStateHandler(activity, 9), 1))
                activity.setAgreementText(null)
                val model = activity.viewModel
                val productId = activity.intent.getStringExtra("product_id")
                // The intent's product id goes to setProducts together with the fetched list. The
                // loading overlay shown at the start stays up until the list observer (code 3)
                // dismisses it.
                AiApi.getProductList { model.setProducts(it as List<Product>, productId) }
                return DisposeAction(14)
            }
            1 -> {
                val result = a as AccountStatus?
                if (result != null) {
                    activity.dismissHud()
                    UserSession.setVip(true)
                    UserSession.setAccountStatus(result)
                    UserSession.vipState.value = true
                    ActivatedDialog(activity, SubscriptionAction(activity, 1) as () -> Unit).show()
                } else {
                    activity.pollHandler.postDelayed(SubscriptionPostTask(activity, 2), 2000L)
                }
            }
            2 -> {
                val pendingAction = SubscriptionAction(activity, 2)
                activity.checkNetworkThen(pendingAction as () -> Unit)
            }
            3 -> {
                val list = a as List<Product>
                activity.dismissHud()
                // The list is replaced rather than appended, so repeated emissions never duplicate
                // entries.
                activity.timeItems.clear()
                activity.timeItems.addAll(list)
                activity.timeAdapter?.notifyDataSetChanged()
            }
            4 -> {
                val product = a as Product
                // Unknown period types fall back to week. For example, periodType 3 logs vip_type
                // quarter.
                val type = when (product.periodType) {
                    1 -> "week"
                    2 -> "month"
                    3 -> "quarter"
                    4 -> "year"
                    5 -> "lifetime"
                    else -> "week"
                }
                EventTracker.logEvent(activity, "SubGuidePackageSelect", Pair("vip_type", type))
                activity.setAgreementText(product)
                activity.timeAdapter?.notifyDataSetChanged()
            }
            5 -> {
                val info = a as ProductExtraInfo
                activity.binding.llCoupon.visibility = if (info.couponVisible) View.VISIBLE else View.GONE
                activity.binding.tvCouponPrice.text = info.couponPriceText
                activity.binding.tvGiftContent.visibility = if (info.giftVisible) View.VISIBLE else View.GONE
                activity.binding.tvGiftContent.text = info.giftContent
            }
            6 -> {
                val visibility = a as PaymentVisibility
                // The WeChat row is never hidden here; only the bank and Alipay rows follow the
                // flags.
                activity.binding.llBank.visibility = if (visibility.bankVisible) View.VISIBLE else View.GONE
                activity.binding.llAlipay.visibility = if (visibility.alipayVisible) View.VISIBLE else View.GONE
            }
            7 -> {
                val method = a as PayChannel
                // All three icons are reset first, so at most one ends up marked; an ordinal above
                // 2 leaves none marked.
                activity.binding.ivBank.setImageResource(2131231129)
                activity.binding.ivWechat.setImageResource(2131231129)
                activity.binding.ivAlipay.setImageResource(2131231129)
                // Mark the icon of the selected channel by its position in PayChannel
                when (method.ordinal) {
                    0 -> activity.binding.ivBank.setImageResource(2131231128)
                    1 -> activity.binding.ivWechat.setImageResource(2131231128)
                    2 -> activity.binding.ivAlipay.setImageResource(2131231128)
                }
            }
            8 -> {
                val text = a as String
                activity.binding.btnSubscribe.text = text
            }
            else -> {
                // Code 9 and any code above it land here, so the value must be a Boolean. True and
                // false pick the two agreement icons.
                val checked = a as Boolean
                activity.binding.ivAgree.setImageResource(if (checked) 2131231141 else 2131231142)
            }
        }
        return Unit
    }
}
