/*
 * Shows the user's current subscription order in an inflated view layout hosted inside Compose.
 * Each onResume calls loadOrders, which fetches the order list with an access token and binds only
 * the first order. A missing list, an empty list or an error all show the empty state instead.
 * renderBody inflates the layout and assigns binding, and the LaunchedEffect in renderContent
 * wires the click listeners after composition.
 */
package com.dallezo.yixiao.aimagictools.ui.activity.subscribe

import android.content.Intent
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import color.ColorStop
import androidx.compose.ui.graphics.toArgb
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.OrderItem
import com.ql.recovery.http.request.BaseService
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import app.config.AppConfig
import databinding.SubscribeManagerBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.Pair as EventParam
import app.aitools.ServiceProvider
import app.render.RxUtils
import app.text.StringUtils
import app.subscribe.SubscribeManagerCallback
import util.DateUtils
import util.throttleClick as throttledNoArg
import java.util.Locale
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity as SubscribeActivity

class SubscribeManagerActivity : BaseActivity() {

    /**
     * Assigned only inside the remember block of renderBody, so any access before the body is
     * composed throws because the property is lateinit.
     */
    private lateinit var binding: SubscribeManagerBinding

    /**
     * Tracks the in-flight order request so that a reload or onDestroy can dispose of it.
     */
    private var ordersDisposable: Disposable? = null

    fun loadOrders(){
        showLoading("loading...")
        // Disposes the previous request first, so overlapping resumes cannot bind stale results
        // after newer ones.
        ordersDisposable?.dispose()
        ordersDisposable = loadSubscriptions().subscribe({ orders ->
            dismissHud()
            // A null or empty list makes firstOrNull yield null, which shows the empty state.
            bindOrderItem(orders?.firstOrNull())
        }, { _ ->
            dismissHud()
            // A failed request is shown exactly like having no order.
            bindOrderItem(null)
        })
    }

    private fun loadSubscriptions(): Observable<List<OrderItem>> {
        val service: BaseService = ServiceProvider.getInstance().service
        // 内存中的 token 为空时从 MMKV 读取
        val token = if (StringUtils.isBlank(AppConfig.accessToken)) {
            // The fallback covers both a missing key and a null return, so token is never null.
            MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
        } else {
            AppConfig.accessToken
        }
        val observable = RxUtils.applySchedulers(
            service.getBaoFuOrderList(token).compose(ResponseTransformer.handleResult()))

        return observable
    }

    private fun bindOrderItem(orderItem: OrderItem?) {
        binding.llEmpty.visibility = if (orderItem == null) View.VISIBLE else View.GONE
        // Derived from the visibility just set on llEmpty, so exactly one of the two panels is
        // visible.
        binding.llOrderInfo.visibility = if (binding.llEmpty.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        if (orderItem != null) {
            binding.tvProductName.text = "「" + resources.getString(2131886111) + "」" + orderItem.product_name
            binding.tvPurchaseDate.text = DateUtils.format(orderItem.purchase_date, "yyyy-MM-dd HH:mm:ss")
            // Period type 5 is shown as lifetime elsewhere in this method, so it has no expiry
            // date.
            binding.tvExpireDate.text = if (orderItem.period_type == 5) "无" else DateUtils.format(orderItem.expires_date, "yyyy-MM-dd HH:mm:ss")

            // For example, period_type 2 with price 29.9 shows the name 连续包月 and the price
            // 29.90元/月. An unlisted type falls back to the weekly label.
            val (name, unit) = when (orderItem.period_type) {
                1 -> EventParam("连续包周", "周")
                2 -> EventParam("连续包月", "月")
                3 -> EventParam("连续包季", "季")
                4 -> EventParam("连续包年", "年")
                5 -> EventParam("终生会员", "")
                else -> EventParam("连续包周", "周")  // 默认值
            }
            binding.tvPeriodType.text = name
            // Locale.CHINA fixes the decimal separator as a dot and keeps two decimals.
            val price = String.format(Locale.CHINA, "%.2f", orderItem.price.toDouble())
            if(orderItem.period_type == 5) {
                binding.tvPrice.text = "${price}元(一次性)"
            }else{
                binding.tvPrice.text = "${price}元/$unit"
            }
            // Cancelling is offered only when status is 1 and type is 1.
            binding.btnCancelSub.visibility = if (orderItem.status == 1 && orderItem.type == 1) View.VISIBLE else View.GONE

            // Unknown status codes display the same as status 1.
            val status = when (orderItem.status) {
                1 -> "订阅中"
                2 -> "已暂停"
                3 -> "已取消"
                4 -> "已过期"
                5 -> "已退款"
                else -> "订阅中"
            }
            binding.tvStatus.text = status
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the subscribe page refreshes the order shown.
        loadOrders()
    }

    override fun onDestroy() {
        ordersDisposable?.dispose()
        super.onDestroy()
    }

    @Composable
    override fun renderContent() {
        // The top bar is composed before renderBody assigns binding; the effect runs after both.
        LaunchedEffect(Unit) {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnCancelSub.throttledNoArg(600) {
            // 进入取消订阅页: the cancel confirmation, SubscribeManagerCallback kind 0 (its 确认 unbinds: ActionRunner kind 13)
            SubscribeManagerCallback(this@SubscribeManagerActivity, 0).invoke(binding.btnCancelSub)
        }
        binding.btnSubscribe.throttledNoArg(600) {
            // 启动订阅页
            val intent = Intent(this@SubscribeManagerActivity, SubscribeActivity::class.java)
            startActivity(intent)
        }
        }
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(true, ColorStop.backgroundColor.toArgb())

        // remember inflates the layout once and stores the binding on the activity as a side
        // effect.
        val viewBinding = remember {
            val view = layoutInflater.inflate(
                2131558438,
                null,
                false
            )
            SubscribeManagerBinding.bind(view).also { this.binding = it }
        }

        // The factory reuses the root view that has already been inflated rather than creating a
        // new one.
        AndroidView(
            factory = { viewBinding.root },
            modifier = Modifier.fillMaxSize()
                .background(ColorStop.backgroundColor)
        ){
        }
    }
}
