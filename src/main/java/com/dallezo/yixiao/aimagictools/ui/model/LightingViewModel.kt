package com.dallezo.yixiao.aimagictools.ui.model

import app.aitools.AiApi
import app.aitools.ParamListHandler
import app.ui.callbacks.ForwardingCallback as RoutingConsumerTwo
import app.aitools.ServiceProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.Product
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import app.config.AppConfig
import app.render.RxUtils
import app.ai.task.LightingStateObserver

class LightingViewModel : ViewModel() {
    val mutableConsumptionDetails =
        MutableLiveData<List<Any>>(emptyList())
    val consumptionDetails: MutableLiveData<List<Any>> = mutableConsumptionDetails

    val mutableTotal = MutableLiveData<List<Any>>(emptyList())

    val mutableError = MutableLiveData<Product?>()

    val mutableLoading = MutableLiveData<AccountStatus?>()
    val loading: MutableLiveData<AccountStatus?> = mutableLoading

    /**
     * Starts two requests at once: a status query and the consumption-details query. Both report
     * through LightingStateObserver, with index 0 and index 1.
     */
    fun loadConsumptionDetails() {
        AiApi.getStatus(LightingStateObserver(this, 0))
        val callback = LightingStateObserver(this, 1)
        val service = ServiceProvider.getInstance().getService()
        // Fall back to the stored token when none is held in memory
        val token = if (AppConfig.accessToken.isBlank()) {
            // If neither holds a token, the request is still sent with an empty string.
            MMKV.defaultMMKV().decodeString("access_token", "") ?: ""
        } else {
            AppConfig.accessToken
        }
        val observable = RxUtils.applySchedulers(
            service.getConsumptionDetails(token, 0, 100).compose(ResponseTransformer.handleResult())
        )
        // RxJava routes results to the first consumer and errors to the second. Both forward to
        // the same callback with handler indexes 0 and 1.
        observable.subscribe(
            RoutingConsumerTwo(ParamListHandler(0, callback), 5),
            RoutingConsumerTwo(ParamListHandler(1, callback), 15)
        )
    }

    /** The account status (user/vips), handed to [result]; null when the request fails. */
    fun queryStatus(result: (AccountStatus?) -> Unit) {
        AiApi.getStatus { result(it as AccountStatus?) }
    }

    /** The recharge package picked in the recharge dialog. */
    val products: MutableLiveData<Product?> get() = mutableError

    /** The account status the screen shows (the credits and their reset time). */
    val accountStatus: MutableLiveData<AccountStatus?> get() = mutableLoading
}
