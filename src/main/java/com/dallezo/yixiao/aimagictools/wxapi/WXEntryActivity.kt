/*
 * Receives WeChat SDK callbacks and runs the login. The auth code is sent with device details to
 * the backend, the returned token is saved in AppConfig and MMKV, and then user info and account
 * status are loaded into UserSession. onCreate and onNewIntent pass the incoming intent to the
 * IWXAPI from AppConfig, which calls back onReq or onResp. Share results show a toast, and pay
 * results call an empty handler. The activity finishes after each response, while the login
 * requests it started run asynchronously.
 */
package com.dallezo.yixiao.aimagictools.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import analytics.EventTracker
import app.aitools.AiApi
import app.aitools.ErrorConsumer
import app.aitools.ServiceProvider
import app.render.RxUtils
import app.util.CommonUtils
import app.util.GsonHolder
import session.UserSession
import app.config.AppConfig
import com.bytedance.ads.convert.event.ConvertReportHelper
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.Token
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class WXEntryActivity : Activity(), IWXAPIEventHandler, CoroutineScope by MainScope() {

    private var api: IWXAPI? = null
    /**
     * Builds a JSON body from the auth code plus device and channel fields and posts it to
     * getAuthFromWechat. On success it saves the token and then loads the account.
     */
    private fun getAccessToken(code: String) {
        val config = AppConfig

        // Saves the token as type and value joined by a space, so type Bearer and value abc give
        // "Bearer abc". It goes into AppConfig and under access_token in MMKV, with the login time
        // in milliseconds.
        val successCallback: (Token) -> Unit = { token ->
            val accessToken = "${token.type} ${token.accessToken}"
            config.accessToken = accessToken
            MMKV.defaultMMKV()?.encode("access_token", accessToken)
            MMKV.defaultMMKV()?.encode("login_time", System.currentTimeMillis())
            if (token.action != "login") {
                ConvertReportHelper.onEventRegister("wechat", true)
            } else {
                ConvertReportHelper.onLoginEvent("wechat", true)
            }
            getUserAccount()
        }

        val brand = Build.BRAND
        val deviceMode = Build.MODEL
        val deviceOs = Build.VERSION.RELEASE
        val mmkv = MMKV.defaultMMKV()
        // The device id is cached under uuid. When it is missing, the persisted UUID from
        // CommonUtils is stored there so later logins reuse it.
        var deviceId = mmkv?.decodeString("uuid")
        if (null == deviceId) {
            deviceId = CommonUtils.getPersistedUuid(this)
            mmkv?.encode("uuid", deviceId)
        }
        var oaid = mmkv!!.decodeString("oaid")
        // A missing or blank cached OAID is queried again. If the device returns a blank value,
        // the device id is used instead, and the result is cached under oaid.
        if (null == oaid || oaid.isBlank()) {
            oaid = DeviceIdentifier.getOAID(this)
            if (oaid.isBlank()) oaid = deviceId
            mmkv.encode("oaid", oaid)
        }
        var payload = ArrayMap<String, Any?>()
        payload["brand"] = brand
        payload["channel"] = CommonUtils.getChannelId(this)
        payload["code"] = code
        payload["device_id"] = deviceId
        payload["device_mode"] = deviceMode
        payload["oaid"] = oaid
        payload["is_client"] = true

        // The os field combines platform and release, for example "Android 13".
        if (CommonUtils.isHarmonyOs()) {
            payload["os"] = "Harmony ${deviceOs}"
        } else {
            payload["os"] = "Android ${deviceOs}"
        }

        // 使用GSON将对象转换为JSON字符串
        val json = GsonHolder.GSON.toJson(payload)

        // 创建RequestBody，指定媒体类型为application/json
        val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())

        // On error, ErrorConsumer handles it and getUserAccount is never reached, so the session is left
        // unchanged.
        RxUtils.applySchedulers(
            ServiceProvider.getInstance().getService().getAuthFromWechat(requestBody)
                .compose(ResponseTransformer.handleResult())
        ).subscribe(
            { successCallback(it) }, ErrorConsumer(0)
        )

    }

    private fun getAuthSuccess(resp: BaseResp) {
        // The cast holds because onResp only routes COMMAND_SENDAUTH responses here.
        val code = (resp as SendAuth.Resp).code
        getAccessToken(code)
    }

    /**
     * Starts two independent requests whose completion order is not fixed. User info sets id and
     * nickname and shows a success toast. Account status is stored, and the user is marked logged
     * in only when a status is returned.
     */
    private fun getUserAccount() {
        val successCallback: (UserInfo?) -> Unit = callback@{ userInfo ->
            if (userInfo == null) return@callback
            UserSession.setUserId(userInfo.id)
            UserSession.setNickname(userInfo.nickname)
            EventTracker.logEvent(
                this@WXEntryActivity,
                "LoginResult",
                "login_type" to "wechat",
                "status" to "success"
            )
            CommonUtils.showCenteredToastSequence(this@WXEntryActivity, "登录成功")
        }

        AiApi.getUserInfo { successCallback(it as UserInfo?) }

        // 查询账号信息
        val consumer: (AccountStatus?) -> Unit = { status ->
            UserSession.setAccountStatus(status)
            UserSession.setLoggedIn(status != null)
        }
        AiApi.getStatus { consumer(it as AccountStatus?) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = AppConfig.wxApi
        if (api == null) {
            finish()
        }
        try {
            // handleIntent parses the intent and calls onReq or onResp on this handler. Exceptions
            // are only printed.
            api!!.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Updates getIntent() to the newest intent before handling it.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    /**
     * Requests coming from WeChat are not processed; the activity just closes.
     */
    override fun onReq(req: BaseReq) {
        val code = req.type
        finish()
    }

    /**
     * Only ERR_OK responses are acted on. Cancelled, denied or failed responses go straight to
     * finish().
     */
    override fun onResp(resp: BaseResp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            when (resp.type) {
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    //登录回调
                    getAuthSuccess(resp)
                }

                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                    //pay
                    paySuccess()
                }

                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                    CommonUtils.showCenteredToastSequence(this@WXEntryActivity, "分享成功")
                    finish()
                }
            }
        }
        // Closes the activity for every response type and error code.
        finish()
    }

    private fun paySuccess() {
    }

}
