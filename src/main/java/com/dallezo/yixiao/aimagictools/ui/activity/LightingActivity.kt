/*
 * Shows the user's remaining usage count and reset time and, after a purchase, polls the server
 * for the order's pay status until the count changes. In queryOrderStatus each reply goes through
 * bindStatus to refresh the text views. While polling is true, a reply with usageTimes still 0
 * queues the next query on pollHandler five seconds later. reset ends the loop, and onDestroy
 * disposes the last request first. bindStatus reads binding, so it can only run after renderBody
 * has inflated the view binding.
 */
package com.dallezo.yixiao.aimagictools.ui.activity

import app.adapter.ItemAdapter
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.aitools.AiApi
import app.aitools.ServiceProvider
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.LightingRechargeDialog
import com.dallezo.yixiao.aimagictools.ui.model.LightingViewModel
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import app.config.AppConfig.accessToken
import databinding.ActivityBinding
import util.DateUtils
import app.render.RxUtils
import session.UserSession
import app.util.CommonUtils
import app.ui.callbacks.LightingScreenAction

class LightingActivity : BaseActivity() {
    val viewModel: LightingViewModel by viewModels()
    lateinit var binding: ActivityBinding
    var pendingTask: ItemAdapter? = null
    val items = ArrayList<Any>()
    var rechargeDialog: LightingRechargeDialog? = null
    var orderSn: String? = null
    var retryCount = 0
    var polling = false
    private val pollHandler = Handler(Looper.getMainLooper())
    /**
     * Disposes only the most recent pay-status request, because each queryOrderStatus call
     * overwrites it.
     */
    private var cancelPayStatus: (() -> Unit)? = null
    /**
     * When 1, every bindStatus call ends by clicking tvAction.
     */
    var pendingAction: Int = 0

    /**
     * 生命周期检查
     */
    val isActive: Boolean
        get() = !isFinishing && !isDestroyed

    /**
     * 轮询订单状态
     */
    fun queryOrderStatus() {
        if (!isActive) {
            reset()
            return
        }
        // Thirty attempts with 5000 ms between them means roughly 150 seconds of waiting before
        // the timeout toast.
        if (retryCount >= 30) {
            dismissHud()
            CommonUtils.showCenteredToast(this, "查询超时，请稍后查看灵感值余额")
            reset()
            return
        }
        val sn = orderSn
        // Without an order number there is no polling: the view model fetches the status once, and
        // the method returns without touching retryCount.
        if (sn.isNullOrEmpty()) {
            val model = viewModel
            AiApi.execute {
                model.queryStatus {
                    bindStatus(it)
                }
            }
            return
        }
        retryCount++
        // Makes sure the view model has been created
        viewModel
        // Uses the in-memory token, falling back to the MMKV value stored under access_token when
        // it is blank, or to an empty string if that is absent.
        val token = if (accessToken.isBlank()) {
            MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
        } else {
            accessToken
        }
        val call = RxUtils.applySchedulers(
            ServiceProvider.getInstance().getService().getPayStatus(token, sn)
                .compose(ResponseTransformer.handleResult())
        ).subscribe({
            bindStatus(it)
            // A non-zero usageTimes ends polling; otherwise the next query is queued only while
            // polling is still true.
            if (it.usageTimes != 0) {
                dismissHud()
                reset()
            } else {
                if (polling) {
                    pollHandler.postDelayed({
                        queryOrderStatus()
                    }, 5000)
                }
            }
        }, {
            it.printStackTrace()
            // Failures retry on the same 5 s schedule, so they also use up the 30 attempts.
            if (polling) {
                pollHandler.postDelayed({
                    queryOrderStatus()
                }, 5000)
            } else {
                dismissHud()
            }
        })
        cancelPayStatus = { call.dispose() }
    }

    fun bindStatus(accountStatus: AccountStatus?) {
        (accountStatus ?: UserSession.getAccountStatus()).let {
            binding.tvRemainingTimes.text = if (it == null) {
                "0"
            } else {
                // The count is clamped at zero: times 10 and usageTimes 12 shows 0, while times 10
                // and usageTimes 3 shows 7.
                val value = it.times - it.usageTimes
                if (value < 0) 0 else value
            }.toString()
            binding.tvResetTime.text = "重置时间：${
                if (it == null) {
                    "-"
                } else {
                    DateUtils.format(it.expiresDate, "yyyy-MM-dd HH:mm")
                }
            }"
        }

        if (pendingAction == 1) {
            binding.tvAction.performClick()
        }
    }

    fun reset() {
        polling = false
        retryCount = 0
        orderSn = null
        // Passing null removes every pending postDelayed retry, so no queued query fires after the
        // reset.
        pollHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        // The request is disposed first so that a late reply cannot touch the views of a destroyed
        // activity.
        cancelPayStatus?.invoke()
        cancelPayStatus = null
        reset()
        rechargeDialog?.dismiss()
        rechargeDialog = null
        super.onDestroy()
    }

    @Composable
    override fun renderContent() {
        // Runs once when first composed; passing null makes bindStatus fall back to UserSession's
        // cached status.
        LaunchedEffect(Unit) {
            bindStatus(null)
        }
    }

    @Composable
    override fun renderBody(paddingValues: PaddingValues) {
        setStatusBarStyle(false, null)
        // remember inflates only once, so recompositions keep the same binding and the same root
        // view for AndroidView.
        val viewBinding = remember {
            ActivityBinding.inflate(layoutInflater).also {
                this@LightingActivity.binding = it
            }
        }
        // The screen's setup (clicks, list, observers, first load) runs once the binding is there.
        DisposableEffect(Unit) { LightingScreenAction(this@LightingActivity, 0)(this) as DisposableEffectResult }
        Box(modifier = Modifier.fillMaxSize()) {
            AndroidView(factory = {
                viewBinding.root
            }, modifier = Modifier.fillMaxSize())
        }
    }
}
