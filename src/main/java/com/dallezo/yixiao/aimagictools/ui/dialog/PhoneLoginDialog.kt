/*
 * Shows a phone-number login bottom sheet in Compose, sends an SMS code with a resend cooldown,
 * and exchanges phone plus code for an access token. The composable holds the form state and gates
 * the login tap on the agreement checkbox, non-blank input and a validated network before calling
 * loginByPhone. loginByPhone posts a JSON body, stores the returned token in AppConfig and MMKV,
 * reports a register or login conversion event, then fetches user info and account status into
 * UserState. The resend cooldown is kept twice: an in-memory countdown for the button label and a
 * timestamp under "sms_code" in the default MMKV store, so the wait also holds across separate
 * openings of the dialog.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.ArrayMap
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bytedance.ads.convert.event.ConvertReportHelper
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.Token
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import app.widget.BottomSheetDialog as BottomDialog
import app.config.AppConfig
import analytics.EventTracker as AdEventTools
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.aitools.AiApi as RequestManager
import app.aitools.ServiceProvider as RetrofitManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.render.RxUtils as RxUtil
import session.UserSession as UserState
import app.util.GsonHolder as JsonUtil
import app.util.CommonUtils as ToastUtil
import widget.GradientButton

/**
 * Renders the login form inside BottomDialog; fromSource is passed through to the login request
 * and its failure event, onSuccess runs after the dialog is dismissed once user info has loaded,
 * and onDismissRequest runs on the close icon or a successful login.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreatePhoneLoginDialog(
    fromSource: String,
    onDismissRequest: () -> Unit,
    onSuccess: () -> Unit
) {
    val context = LocalContext.current
    // The sheet skips the half-expanded state, and confirmValueChange rejects every requested
    // state change.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { false }
    )
    val scope = rememberCoroutineScope()

    // Mirrors the agreement checkbox through the callback of CreateAgreementWidget, which keeps
    // its own copy, so the two start and stay in step only through that callback.
    var isChecked by remember { mutableStateOf(false) }

    var phone by remember { mutableStateOf("") }

    var pwd by remember { mutableStateOf("") }

    // isSendCode switches the suffix label from the send text to the countdown; number is the
    // remaining seconds, reset to 60 on every successful send.
    var isSendCode by remember { mutableStateOf(false) }

    var number by remember { mutableIntStateOf(60) }

    // Counts the resend timer down once per second while a code is pending
    LaunchedEffect(isSendCode, number) {
        // Because the effect is keyed on number, each decrement cancels and relaunches it, giving
        // one tick per second until isSendCode goes false.
        if (!isSendCode) return@LaunchedEffect

        delay(1000)

        // From 60, fifty-nine relaunches later number reaches 0 and the label returns to the send
        // text; number stays at 0 until the next successful send sets it back to 60.
        number--
        if (number == 0) {
            isSendCode = false
        }
    }

    BottomDialog(
        onDismissRequest = onDismissRequest
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF222222))
                .padding(start = 15.dp, end = 15.dp)
        ) {

            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .height(30.dp)
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterStart),
                    text = "手机号登录",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                Image(
                    painter = painterResource(id = R.drawable.icon_close),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable {
                            // Hides the sheet first and calls onDismissRequest only after hide()
                            // returns, inside the same coroutine.
                            scope.launch {
                                sheetState.hide()
                                onDismissRequest()
                            }
                        }
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 50.dp),
                value = phone,
                onValueChange = {
                    phone = it
                },
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                ),
                placeholder = { Text("请输入手机号") },
                suffix = {
                    Box(
                        modifier = Modifier
                            .border(1.dp, Color(0xFF6FD0F7), RoundedCornerShape(20.dp))
                            .padding(horizontal = 10.dp)
                            .clickable {
                                // Only an exact 11-character value is sent; a 10-digit or 12-digit
                                // entry gets the "enter the full number" toast.
                                if (phone.isNotBlank() && phone.length == 11) {
                                    val mmkv = MMKV.defaultMMKV()
                                    // A stored value of 0 means no code has been sent from this
                                    // MMKV store yet, so the request goes out with no cooldown
                                    // check.
                                    if (mmkv.decodeLong("sms_code", 0L) == 0L) {
                                        RequestManager.sendSmsCode(phone) {
                                            if (it == true) {
                                                ToastUtil.showToast(context, "发送成功")
                                                isSendCode = true
                                                number = 60
                                                // The timestamp is written only after the server
                                                // confirms the send, so a failed send leaves the
                                                // previous cooldown in place.
                                                mmkv.encode("sms_code", System.currentTimeMillis())
                                            } else {
                                                ToastUtil.showToast(context, "发送失败")
                                            }
                                        }
                                    } else {
                                        // Elapsed milliseconds since the last successful send; for
                                        // example, 25,300 ms elapsed gives 60 - 25300 / 1000 = 60
                                        // - 25 = 35 seconds in the wait toast, since the division
                                        // truncates.
                                        val interval = System.currentTimeMillis() - mmkv.decodeLong("sms_code", 0L)
                                        if (interval < 60000L) {
                                            ToastUtil.showToast(context, "请等待${60 - interval / 1000}秒再试")
                                        } else {
                                            // Once 60,000 ms or more have passed, this branch
                                            // repeats the first-send path: same request, same
                                            // state reset and timestamp update.
                                            RequestManager.sendSmsCode(phone) {
                                                if (it == true) {
                                                    ToastUtil.showToast(context, "发送成功")
                                                    isSendCode = true
                                                    number = 60
                                                    mmkv.encode("sms_code", System.currentTimeMillis())
                                                } else {
                                                    ToastUtil.showToast(context, "发送失败")
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(context, "请输入完整的手机号")
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows the countdown while a send is pending, otherwise the send prompt;
                        // the digits come from number, not from the MMKV timestamp.
                        Text(
                            text = if (isSendCode) number.toString() else "发送验证码",
                            modifier = Modifier,
                            color = Color(0xFF6FD0F7),
                            fontSize = 12.sp
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color(0xFF2E2E2E),
                    unfocusedContainerColor = Color(0xFF2E2E2E),
                    cursorColor = Color(0xFF666666),
                    focusedIndicatorColor = Color(0xFF2E2E2E),
                    unfocusedIndicatorColor = Color(0xFF2E2E2E),
                    disabledIndicatorColor = Color(0xFF2E2E2E),
                    errorIndicatorColor = Color(0xFF2E2E2E)
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 50.dp),
                value = pwd,
                onValueChange = {
                    pwd = it
                },
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                ),
                placeholder = {
                    Text("请输入验证码")
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password
                ),
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color(0xFF2E2E2E),
                    unfocusedContainerColor = Color(0xFF2E2E2E),
                    cursorColor = Color(0xFF666666),
                    focusedIndicatorColor = Color(0xFF2E2E2E),
                    unfocusedIndicatorColor = Color(0xFF2E2E2E),
                    disabledIndicatorColor = Color(0xFF2E2E2E),
                    errorIndicatorColor = Color(0xFF2E2E2E)
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            GradientButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                text = "登录",
                brush = Brush.horizontalGradient(
                    listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))
                ),
                textColor = Color.Black,
                onClick = {
                    if (!isChecked) {
                        // The agreement check runs first, so an unchecked box is reported even
                        // when the fields are empty or the device is offline.
                        ToastUtil.showToast(
                            context,
                            "请阅读并勾选隐私政策"
                        )
                        return@GradientButton
                    }

                    if (phone.isBlank() || pwd.isBlank()) {
                        // Blank phone or code stops here; unlike the send button, no length check
                        // is applied to the phone at login.
                        ToastUtil.showToast(
                            context,
                            "请输入手机号和密码"
                        )
                        return@GradientButton
                    }
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    val isConnected = if (network == null) {
                        false
                    } else {
                        // Counts as connected only when the active network reports both internet
                        // capability and validation; a network with capabilities null, or one not
                        // yet validated, is treated as offline.
                        val capabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true && capabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_VALIDATED
                        )
                    }
                    if (!isConnected) {
                        ToastUtil.showToast(
                            context,
                            "网络不可用，请检查网络连接"
                        )
                        return@GradientButton
                    }

                    loginByPhone(context, phone, pwd, fromSource) {
                        // Dismisses before calling onSuccess, so the caller sees the dialog closed
                        // when its success handler runs.
                        onDismissRequest()
                        onSuccess()
                    }
                }
            )

            // Only the callback links this state to the checkbox; the dialog never pushes a value
            // back into the widget.
            CreateAgreementWidget {
                isChecked = it
            }

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Draws the agreement checkbox and two tappable document titles, and reports each checkbox change
 * through onChecked.
 */
@Composable
private fun CreateAgreementWidget(onChecked: (Boolean) -> Unit) {
    // Local checked state that drives the Checkbox; it starts false, matching the dialog's
    // isChecked.
    val isChecked = remember { mutableStateOf(false) }
    val activity: Activity? = LocalActivity.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = isChecked.value,
            onCheckedChange = {
                isChecked.value = it
                onChecked(it)
            }
        )
        Text(
            text = "我已阅读并同意",
            color = Color(0xFF666666),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            text = "《隐私政策》",
            color = Color(0xFF715CFF),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.clickable {
                // With no Activity in the composition, the tap does nothing.
                activity?.run {
                    val intent = Intent(this, AgreementActivity::class.java)
                    // The "index" extra selects which document AgreementActivity shows: 1 for the
                    // privacy policy link here, 2 for the user agreement link below.
                    intent.putExtra("index", 1)
                    startActivity(intent)
                }
            }
        )
        Text(
            text = "以及",
            color = Color(0xFF666666),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            text = "《用户协议》",
            color = Color(0xFF715CFF),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.clickable {
                activity?.run {
                    val intent = Intent(this, AgreementActivity::class.java)
                    intent.putExtra("index", 2)
                    startActivity(intent)
                }
            }
        )
    }
}

/**
 * Builds the device and credential payload, posts it for a token, and routes every outcome through
 * onToken, which calls onSuccess only when both a token and user info have been obtained.
 */
private fun loginByPhone(
    context: Context,
    phone: String,
    pwd: String,
    fromSource: String,
    onSuccess: () -> Unit
) {
    // Handles both outcomes of the auth request: null logs a failed LoginResult event and stops,
    // and a token starts the session and the follow-up user requests.
    val onToken: (Token?) -> Unit = onToken@{
        if (it == null) {
            AdEventTools.logEvent(
                context,
                "LoginResult",
                Pair("login_type", "phone"),
                Pair("status", "fail"),
                Pair("from_source", fromSource)
            )
            return@onToken
        }
        // The stored header value joins type and token with a space, e.g. type "Bearer" and token
        // "abc" give "Bearer abc".
        val token = "${it.type} ${it.accessToken}"
        // The token is set in AppConfig and in MMKV before getUserInfo runs, so that call can use
        // the new value.
        AppConfig.accessToken = token
        val mmkv = MMKV.defaultMMKV()
        mmkv?.encode("access_token", token)
        MMKV.defaultMMKV()?.encode("login_time", System.currentTimeMillis())
        // Any action other than "login", including a null action, is reported as a registration.
        if (it.action != "login") {
            // 注册事件参数
            ConvertReportHelper.onEventRegister("phone", true)
        } else {
            // 登录事件参数
            ConvertReportHelper.onLoginEvent("phone", true)
        }
        // Missing user info returns without calling onSuccess, so the dialog stays open and no
        // success toast is shown.
        RequestManager.getUserInfo { result ->
            val info = result as UserInfo?
            if (info == null) {
                return@getUserInfo Unit
            }
            UserState.setUserId(info.id)
            UserState.setNickname(info.nickname)
            // The status request is started but not awaited; onSuccess and the toast run at once,
            // and the logged-in flag is set later, when the status arrives, to true only if a
            // status object came back.
            RequestManager.getStatus { result ->
                val status = result as AccountStatus?
                UserState.setAccountStatus(status)
                UserState.setLoggedIn(status != null)
            }
            onSuccess()
            ToastUtil.showCenteredToast(context, "登录成功")
        }
    }
    val brand = android.os.Build.BRAND
    val model = android.os.Build.MODEL
    val release = android.os.Build.VERSION.RELEASE
    val kv = MMKV.defaultMMKV()
    var uuid = kv?.decodeString("uuid")
    // A device id is created once and cached, so later logins send the same device_id.
    if (uuid == null) {
        uuid = ToastUtil.getPersistedUuid(context)
        kv?.encode("uuid", uuid)
    }
    var oaid = kv.decodeString("oaid")
    // A blank or missing cached OAID is looked up again; if the device also returns a blank one,
    // the device uuid is used and cached in its place.
    if (oaid.isNullOrBlank()) {
        oaid = DeviceIdentifier.getOAID(context)
        if (oaid.isBlank()) {
            oaid = uuid
        }
        kv.encode("oaid", oaid)
    }
    // The map is serialised as the JSON request body; the SMS code is sent under "code" and the
    // country prefix is fixed at "+86".
    val map = ArrayMap<String, Any>()
    map["brand"] = brand
    map["channel"] = ToastUtil.getChannelId(context)
    map["phone"] = phone
    map["code"] = pwd
    map["phone_code"] = "+86"
    map["device_id"] = uuid
    map["device_mode"] = model
    map["oaid"] = oaid
    map["is_client"] = true
    // The os field is prefixed "Harmony" or "Android" and carries the same release string either
    // way, e.g. "Android 14".
    if (ToastUtil.isHarmonyOs()) {
        map["os"] = "Harmony $release"
    } else {
        map["os"] = "Android $release"
    }
    val content = JsonUtil.gson.toJson(map)
    val body = content.toRequestBody("application/json; charset=utf-8".toMediaType())
    // Reports null when the request fails or completes without a token
    var hasToken = false
    RxUtil.applySchedulers(
        RetrofitManager.getInstance().getService().getAuthByPhone(body)
            .compose(ResponseTransformer.handleResult<Token>())
    ).subscribe({
        // Marks success before handing off, so the completion handler below does not report a
        // second, null outcome after a token was delivered.
        hasToken = true
        onToken(it)
    }, {
        onToken(null)
    }, {
        // A stream that completes without emitting a token still ends in onToken(null), which logs
        // the failure event.
        if (!hasToken) {
            onToken(null)
        }
    })
}
