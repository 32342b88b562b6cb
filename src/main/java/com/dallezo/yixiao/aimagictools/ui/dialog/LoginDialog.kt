/*
 * Builds the login bottom sheet and runs the sign-in flows behind it: WeChat authorization, a
 * phone-login dialog, a carrier one-key login page and a device-based guest login.
 * CreateLoginDialog holds the UI state. The agreement checkbox reports its value upward, and the
 * WeChat button is blocked until that value is true. Both server logins post a JSON body of device
 * facts, turn the returned Token into an access-token string stored in AppConfig and MMKV, then
 * request user info and account status to fill UserSession. Device ids are read from MMKV first
 * and generated only when absent, so repeat logins send the same id.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.ArrayMap
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import app.render.RxUtils
import app.aitools.ServiceProvider
import app.aitools.AiApi as UserRepository
import app.config.AppConfig
import session.UserSession
import app.util.CommonUtils
import app.util.GsonHolder
import app.widget.BottomSheetDialog
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.Token
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Shows the sheet with a close button, a WeChat button gated by the agreement checkbox, and a
 * phone button that composes CreatePhoneLoginDialog next to the sheet. fromSource is attached to
 * every event tracked in this function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("MissingPermission", "HardwareIds")
@Composable
fun CreateLoginDialog(
    context: Context,
    fromSource: String = "other_gen",
    onDismissRequest: () -> Unit
) {

    // confirmValueChange returns false for every proposed value, and skipPartiallyExpanded removes
    // the half-open stop. Its only use here is the close button, which hides it before dismissing.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = {
            return@rememberModalBottomSheetState false
        }
    )
    val scope = rememberCoroutineScope()
    // Mirrors the checkbox in CreateAgreementWidget. Both start false, and only the child's
    // onChecked callback updates this copy, so the WeChat click handler reads the box's latest
    // value.
    var isChecked by remember { mutableStateOf(false) }
    // Set true by the phone button. While it is true, CreatePhoneLoginDialog is composed at the
    // end of this function, and that dialog's success callback sets it back to false.
    var showPhone by remember { mutableStateOf(false) }
    // This is logged once when the dialog is first displayed, not on each recomposition.
    LaunchedEffect(fromSource) {
        // The effect is keyed on fromSource, so passing a different source to the same composition
        // logs another exposure.
        EventTracker.logEvent(context, "LoginExpose", "from_source" to fromSource)
    }

    BottomSheetDialog(onDismissRequest = onDismissRequest) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color(0xFF222222),
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .padding(horizontal = 15.dp)
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .height(50.dp)
            ) {
                Text(
                    text = ("欢迎使用" + context.getString(R.string.app_name)),
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Image(
                    painter = painterResource(R.drawable.ic_login_close),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable {
                            EventTracker.logEvent(
                                context,
                                "LoginClick",
                                "login_type" to "close",
                                "from_source" to fromSource,
                            )
                            // hide() is a suspend function, so it runs in the remembered scope.
                            // onDismissRequest is called only after hide() returns.
                            scope.launch {
                                sheetState.hide()
                                onDismissRequest()
                            }
                        }
                )
            }
            Text(
                text = "登录后享受更多AI服务",
                color = Color(0xFF999999),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp)
                    .background(color = Color(0xFF65CF73), shape = RoundedCornerShape(10.dp))
                    .clickable {
                        // If the agreement is not ticked, a toast is shown and neither the click
                        // event nor the WeChat launch happens. The phone button below has no such
                        // check.
                        if (!isChecked) {
                            CommonUtils.showToast(context, "请阅读并勾选隐私政策")
                            return@clickable
                        }
                        EventTracker.logEvent(
                            context,
                            "LoginClick",
                            "login_type" to "wechat",
                            "from_source" to fromSource,
                        )
                        // pullWxLogin only sends the authorization request. Nothing in this
                        // handler closes the sheet or waits for a WeChat result.
                        pullWxLogin(context)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_login_wx_text),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "微信登录",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp)
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                Color(0xFF82CCF8),
                                Color(0xFFFFFFFF),
                                Color(0xFFBEB8FF)
                            )
                        ),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .clickable {
                        EventTracker.logEvent(
                            context,
                            "LoginClick",
                            "login_type" to "phone",
                            "from_source" to fromSource,
                        )
                        // Only logs and flips state; the phone dialog appears on the next
                        // recomposition through the block after the sheet.
                        showPhone = true
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_login_phone_text),
                    contentDescription = "手机登录"
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = "手机登录",
                    color = Color.DarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // Together with the next spacer, this leaves 50dp (20 + 30) above the agreement row.
            Spacer(modifier = Modifier.height(20.dp))
            Spacer(modifier = Modifier.height(30.dp))
            // Each toggle is copied into isChecked. The widget also keeps its own state, so the
            // two stay equal only because every toggle passes through this callback.
            CreateAgreementWidget {
                isChecked = it
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
    // Composed outside BottomSheetDialog's content. The first lambda logs a successful phone
    // LoginResult and hides the phone dialog. The trailing one closes the whole login sheet
    // through onDismissRequest.
    if (showPhone) {
        CreatePhoneLoginDialog(fromSource, {
            EventTracker.logEvent(
                context,
                "LoginResult",
                "login_type" to "phone",
                "status" to "success",
                "from_source" to fromSource,
            )
            showPhone = false
        }) {
            onDismissRequest()
        }
    }
}

/**
 * Signs in without an account: posts brand, device id, model and OS to the guest endpoint and, on
 * success, stores the token and loads the profile. The error callback is empty, so a failed
 * request changes no state and shows no message.
 */
@SuppressLint("HardwareIds", "MissingPermission", "NewApi")
private fun loginByGuest(activity: Context) {
    // Nested so the success path can use activity for its toast. The stored value joins type and
    // token with one space; for example, type "Bearer" and token "abc" become "Bearer abc".
    fun onLoginSuccess(auth: Token) {
        val accessToken = auth.type + " " + auth.accessToken
        AppConfig.accessToken = accessToken
        // Both writes are skipped when defaultMMKV() yields null, which leaves the token only in
        // AppConfig.
        MMKV.defaultMMKV()?.encode("access_token", accessToken)
        MMKV.defaultMMKV()?.encode("login_time", System.currentTimeMillis())
        // getUserInfo and getStatus are issued back to back, with no ordering between their
        // callbacks. A null profile skips the id, the nickname and the success toast, but the
        // status is still stored.
        UserRepository.getUserInfo { result ->
            val userInfo = result as UserInfo?
            userInfo?.let {
                UserSession.setUserId(userInfo.id)
                UserSession.setNickname(userInfo.nickname)
                CommonUtils.showCenteredToast(activity, "登录成功")
            }
        }
        UserRepository.getStatus { result ->
            val status = result as AccountStatus?
            UserSession.setAccountStatus(status)
            // The logged-in flag depends only on the status call. A null status is stored and
            // marks the user logged out, even though the token was already saved.
            UserSession.setLoggedIn(status != null)
        }
    }
    val brand = Build.BRAND
    val deviceModel = Build.MODEL
    val os = Build.VERSION.RELEASE
    val mmkv = MMKV.defaultMMKV()
    // The id is cached in MMKV under "uuid". Only on a cache miss is it fetched from CommonUtils
    // and written back, so later logins reuse the same value.
    var deviceId: String? = mmkv?.decodeString("uuid")
    if (deviceId == null) {
        deviceId = CommonUtils.getPersistedUuid(activity)
        mmkv?.encode("uuid", deviceId)
    }

    val requestDataMap = ArrayMap<String, Any?>()
    requestDataMap["brand"] = brand
    requestDataMap["device_id"] = deviceId
    requestDataMap["device_mode"] = deviceModel
    // For example, release "14" gives "Android 14", or "Harmony 14" when CommonUtils reports
    // HarmonyOS.
    requestDataMap["os"] = if (CommonUtils.isHarmonyOs()) "Harmony $os" else "Android $os"
    val json = GsonHolder.GSON.toJson(requestDataMap)
    val mediaType = "application/json; charset=utf-8".toMediaType()
    val requestBody = json.toRequestBody(mediaType)

    // The guest endpoint's stream is composed with handleResult typed to Token, so the success
    // callback receives a Token.
    val observable = RxUtils.applySchedulers(
        ServiceProvider.getInstance().service.getAuthFromGuest(requestBody)
            .compose(ResponseTransformer.handleResult<Token>())
    )
    observable.subscribe({ onLoginSuccess(it) }, { })
}

/**
 * Exchanges a one-key login token for an app access token. Besides the guest fields, it sends
 * channel, OAID, the token and fixed code, phone, phone_code and is_client values. On success it
 * also closes the one-key auth page before loading profile and status; on failure it shows a
 * toast.
 */
private fun loginByToken(activity: Context, token: String) {
    fun onLoginSuccess(auth: Token) {
        val accessToken = auth.type + " " + auth.accessToken
        AppConfig.accessToken = accessToken
        MMKV.defaultMMKV()?.encode("access_token", accessToken)
        MMKV.defaultMMKV()?.encode("login_time", System.currentTimeMillis())
        // Runs only after the server accepted the token. The failure path below shows a toast and
        // does not close the auth page.
        OneKeyLoginManager.getInstance().finishAuthActivity()
        UserRepository.getUserInfo { result ->
            val userInfo = result as UserInfo?
            userInfo?.let {
                UserSession.setUserId(userInfo.id)
                UserSession.setNickname(userInfo.nickname)
                CommonUtils.showCenteredToast(activity, "登录成功")
            }
        }
        UserRepository.getStatus { result ->
            val status = result as AccountStatus?
            UserSession.setAccountStatus(status)
            UserSession.setLoggedIn(status != null)
        }
    }
    val brand = Build.BRAND
    val deviceModel = Build.MODEL
    val os = Build.VERSION.RELEASE
    val mmkv = MMKV.defaultMMKV()
    var deviceId: String? = mmkv?.decodeString("uuid")
    if (deviceId == null) {
        deviceId = CommonUtils.getPersistedUuid(activity)
        mmkv?.encode("uuid", deviceId)
    }

    // OAID is cached under "oaid". A blank or absent cache triggers a fresh read, and a device
    // that reports a blank OAID falls back to deviceId; for example, an empty OAID sends the
    // stored uuid in both fields.
    var oaid = mmkv.decodeString("oaid")
    if (oaid.isNullOrBlank()) {
        oaid = DeviceIdentifier.getOAID(activity)
        // 部分设备可能没有oaid
        oaid = oaid.ifBlank { deviceId }
        mmkv.encode("oaid", oaid)
    }

    val requestDataMap = ArrayMap<String, Any?>()
    requestDataMap["brand"] = brand
    requestDataMap["channel"] = CommonUtils.getChannelId(activity)
    requestDataMap["token"] = token
    requestDataMap["device_id"] = deviceId
    requestDataMap["device_mode"] = deviceModel
    requestDataMap["oaid"] = oaid
    requestDataMap["code"] = "123"
    requestDataMap["phone"] = "123"
    requestDataMap["phone_code"] = "+86"
    requestDataMap["is_client"] = true
    requestDataMap["os"] = if (CommonUtils.isHarmonyOs()) "Harmony $os" else "Android $os"
    val json = GsonHolder.GSON.toJson(requestDataMap)
    val mediaType = "application/json; charset=utf-8".toMediaType()
    val requestBody = json.toRequestBody(mediaType)

    val observable = RxUtils.applySchedulers(
        ServiceProvider.getInstance().service.getAuthByToken(requestBody)
            .compose(ResponseTransformer.handleResult<Token>())
    )
    observable.subscribe({ onLoginSuccess(it) }, { CommonUtils.showToast(activity, "登录失败") })
}

/**
 * Configures the carrier one-key login page and opens it: background, logo, number style, button,
 * privacy checkbox, and an extra bar inflated from one_key_phone_login_bar. Clicking that bar, or
 * a failed open whose result parses, calls onPhoneLogin to switch to phone login.
 */
private fun pullOneKeyLoginPage(activity: Context, onPhoneLogin: () -> Unit) {
    val viewConfig = ShanYanUIConfig.Builder()
        .setAuthBGImgPath(
            ResourcesCompat.getDrawable(
                activity.resources,
                R.drawable.ic_login_one_key_bg, null
            )
        )
        .setFitsSystemWindows(true)
        .setLightColor(true)
        .setNavText("")
        .setNavReturnBtnWidth(50)
        .setNavReturnBtnHeight(25)
        .setNavReturnBtnOffsetRightX(15)
        .setNavReturnImgPath(ResourcesCompat.getDrawable(
            activity.resources,
            R.drawable.ic_login_nav_return, null
        ))
        .setLogoImgPath(
            ResourcesCompat.getDrawable(
                activity.resources,
                R.drawable.ic_app_logo_single, null
            )
        )
        .setLogoWidth(72)
        .setLogoHeight(69)
        .setNumberSize(22)
        .setNumberBold(true)
        .setNumberColor(android.graphics.Color.WHITE)
        .setLogBtnImgPath(
            ResourcesCompat.getDrawable(
                activity.resources,
                R.drawable.ic_login_one_key_btn, null
            )
        )
        .setLogBtnText("一键登录/注册")
        .setLogBtnTextColor(android.graphics.Color.BLACK)
        .setLogBtnTextSize(16)
        .setLogBtnTextBold(true)
        .setPrivacyText("我已阅读并同意", "默认间隔", "", "", "")
        .setCheckedImgPath(
            ResourcesCompat.getDrawable(
                activity.resources,
                R.drawable.ic_login_choose_normal, null
            )
        )
        .setUncheckedImgPath(
            ResourcesCompat.getDrawable(
                activity.resources,
                R.drawable.ic_login_un_choose, null
            )
        )
        .setPrivacyCustomToast(Toast.makeText(activity, "请阅读并勾选协议", Toast.LENGTH_SHORT))
        .setPrivacyGravityHorizontalCenter(true)
        .setPrivacyOffsetBottomY(100)
        .setRelativeCustomView(
            LayoutInflater.from(activity).inflate(R.layout.one_key_phone_login_bar, null),
            true,
            0, 15, 0, 0
        ) { _, _ ->
            // 账号登录点击回调
            onPhoneLogin()
        }
    // The built theme is applied before openLoginAuth, the call that shows the page.
    val uiConfig = viewConfig.build()
    OneKeyLoginManager.getInstance().setAuthThemeConfig(uiConfig)
    // The first callback reports whether the page opened, the second reports the user's login.
    // Code 1000 is treated as success in both.
    OneKeyLoginManager.getInstance().openLoginAuth(false, { code, result ->
        if (code != 1000) {
            try {
                // If the result JSON parses, its message is shown and the flow falls back to phone
                // login. If parsing throws, only a generic toast appears and onPhoneLogin is not
                // called.
                val message = GsonHolder.GSON.fromJson(result, OneKeyResult::class.java).message
                CommonUtils.showToast(activity, "拉起登录失败 : $message")
                onPhoneLogin()
            } catch (e: Exception) {
                CommonUtils.showToast(activity, "拉起登录失败")
            }
        }
    }) { code, result ->
        if (code == 1000) {
            // The token from the success JSON goes to loginByToken, which exchanges it for the
            // app's access token.
            val tokenResult = GsonHolder.GSON.fromJson(result, OneKeySuccessResult::class.java)
            loginByToken(activity, tokenResult.token)
        }
    }
}

/**
 * Renders the tick box and the two agreement links. The box keeps its own remembered state and
 * reports each new value through onChecked.
 */
@Composable
private fun CreateAgreementWidget(onChecked: (Boolean) -> Unit) {
    var isChecked by remember { mutableStateOf(false) }
    val activity = LocalActivity.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                if (isChecked) R.drawable.ic_login_choose_normal else R.drawable.ic_login_un_choose
            ),
            contentDescription = "",
            modifier = Modifier
                .clickable {
                    // Toggles first, then passes the new value; for example, a tap from false
                    // reports true.
                    isChecked = !isChecked
                    onChecked(isChecked)
                }
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = "我已阅读并同意",
            fontSize = 12.sp,
            color = Color.White,
            fontWeight = FontWeight.Medium
        )
        Text(
            text = "《隐私政策》",
            fontSize = 12.sp,
            color = Color.White,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .clickable {
                    // If LocalActivity yields null, the tap does nothing. The privacy link sends
                    // index 1 and the user agreement link below sends index 2.
                    activity?.let {
                        val intent = Intent(it, AgreementActivity::class.java)
                        intent.putExtra("index", 1)
                        it.startActivity(intent)
                    }
                }
        )
        Text(
            text = "以及",
            fontSize = 12.sp,
            color = Color.White,
            fontWeight = FontWeight.Medium
        )
        Text(
            text = "《用户协议》",
            fontSize = 12.sp,
            color = Color.White,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .clickable {
                    activity?.let {
                        val intent = Intent(it, AgreementActivity::class.java)
                        intent.putExtra("index", 2)
                        it.startActivity(intent)
                    }
                }
        )
    }
}

/**
 * Starts WeChat authorization after checking that the active network is validated for internet and
 * that the WeChat package is installed. A toast is shown when either check fails.
 */
private fun pullWxLogin(context: Context) {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null active network and a network lacking INTERNET or VALIDATED both lead to the same
    // toast. VALIDATED means the system has confirmed that the connection reaches the internet.
    val activeNetwork = connectivityManager.activeNetwork
    if (activeNetwork != null) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // 校验网络连接
        if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ) {
            //校验微信是否安装
            val boo = try {
                // getPackageInfo throws NameNotFoundException when the package is absent, and the
                // catch maps that to false.
                context.packageManager.getPackageInfo("com.tencent.mm", 0) != null
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                false
            }
            if (boo) {
                val req = SendAuth.Req()
                // snsapi_userinfo requests profile authorization. The state string comes back with
                // WeChat's response, so the receiver can match it.
                req.scope = "snsapi_userinfo"
                req.state = "wechat_login"
                // On first use, the API object is created and the function calls itself. The
                // second pass repeats the checks, finds wxApi set and sends its own request, so
                // the req built in this pass is discarded.
                if (AppConfig.wxApi == null) {
                    AppConfig.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false)
                    pullWxLogin(context)
                } else // 调用api接口，发送数据到微信
                    AppConfig.wxApi?.sendReq(req)
            } else
                CommonUtils.showCenteredToast(context, "请安装微信")
        } else {
            CommonUtils.showToast(context, "网络不可用，请检查网络连接")
        }
    } else {
        CommonUtils.showToast(context, "网络不可用，请检查网络连接")
    }
}

// The one-key login page's custom view click (the view set through setRelativeCustomView): runs the page's action.
fun onLoginViewClick(action: () -> Unit, context: Context, view: android.view.View) {
    action()
}

// The one-key login's result: only code 1000 carries a token, which is exchanged through loginByToken.
fun onOneKeyLoginStatus(context: Context, code: Int, result: String) {
    if (code == 1000) {
        // Same handling as the success callback passed to openLoginAuth in pullOneKeyLoginPage.
        // The context is passed on for the device lookups and the failure toast.
        val tokenResult = GsonHolder.GSON.fromJson(result, OneKeySuccessResult::class.java)
        loginByToken(context, tokenResult.token)
    }
}
