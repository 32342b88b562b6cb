/*
 * Runs one of many small actions chosen by an integer op code, casting target to the type that op
 * expects, so one class can serve as many different no-argument callbacks. Most ops finish an
 * activity or forward to another callable and return Unit. A few ops return a value built from
 * target. Ops 12, 13 and 22 start an authenticated network request whose results reach callbacks
 * asynchronously, and all three resolve the access token the same way. A target of the wrong type
 * for its op fails with ClassCastException when invoke runs, not at construction.
 */
package app.ui.callbacks

import android.os.Trace
import android.util.ArrayMap
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.dallezo.yixiao.aimagictools.ui.activity.PasswordActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerCloseActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerOpenActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoContinueActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoDetailActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.PayConfirmActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscribeManagerActivity
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.config.AppConfig
import app.config.process
import app.state.SelectionState
import app.state.SpringState
import app.result.OperationResult
import app.layout.OnPositionedDispatcher
import app.time.ClockSource
import app.time.TimestampValue
import app.compose.wrappers.ContextMenuState
import app.util.CommonUtils
import app.util.GsonHolder
import app.render.RxUtils
import app.aitools.ServiceProvider
import app.aitools.BaoFuPayForwardLambda
import app.aitools.BoolResultCallback as UnbindForwardLambda
import app.aitools.RoutingConsumerOne as RoutingConsumer
import app.aitools.RoutingConsumerFour as ForwardingConsumer
import app.aitools.ErrorConsumer
import app.common.IntValueCallback as UnreadCountListener
import app.aitask.ProcessorHolder
import app.aitask.InputViewHolder
import app.subscribe.PayConfirmResultCallback
import app.subscribe.SubscribeManagerCallback
import app.ui.actions.UiAction
import app.ai.handlers.SwitchAction
import app.ai.handlers.AnimationTarget
import app.home.scene.WorkCardClick
import app.carousel.CarouselItemState
import app.carousel.CarouselPagerState

/**
 * The op fixed at construction decides the behaviour of every later invoke, and every cast is to a
 * non-null type, so a null target makes any op throw.
 */
class ActionRunner(
    private val target: Any?,
    private val op: Int,
) : () -> Any? {

    /**
     * Wraps a plain lambda as op 26, which calls it, discards its result and returns Unit.
     */
    constructor(action: () -> Any?) : this(action, 26)

    override fun invoke(): Any? {
        // Ops 0 to 8 fall through to the final return Unit, while the other ops return inside
        // their branch; any op outside 0 to 28 casts target to UiAction.
        when (op) {
            0 -> (target as PasswordActivity).finish()
            1 -> (target as TeenagerCloseActivity).finish()
            2 -> (target as TeenagerOpenActivity).finish()
            3 -> (target as VideoContinueActivity).finish()
            4 -> (target as VideoDetailActivity).finish()
            5 -> (target as DeferredAction).invoke()
            6 -> (target as VideoResultActivity).finish()
            // Hands back the target itself as the result, unchanged.
            7 -> return target as OperationResult
            8 -> AppConfig.process(target as ContextMenuState)
            9 -> return (target as SelectionState).current()
            10 -> return SpringState(target as AnimationTarget, 0f)
            11 -> return TimestampValue((target as ClockSource).timestamp())
            12 -> {
                val activity = target as PayConfirmActivity
                // The agreement check comes first, so a user who has not agreed sees only this
                // toast even when orderNo is also empty.
                if (!activity.agreed) {
                    Toast.makeText(activity, "请阅读并同意协议", Toast.LENGTH_SHORT).show()
                    return Unit
                }
                // An empty order number is reported to trackPayResult as "fail" and stops before
                // any loading indicator is shown.
                if (activity.orderNo.isEmpty()) {
                    activity.trackPayResult("fail")
                    CommonUtils.showCenteredToastSequence(activity, "订单号无效")
                    return Unit
                }
                // The loading indicator is shown before the request is built, and nothing in this
                // branch hides it.
                activity.showLoading("处理中...")
                val orderNo = activity.orderNo
                val callback = PayConfirmResultCallback(activity, 1)
                // The JSON body carries two entries, for example order_no "A1" and is_mobile true
                // for orderNo "A1".
                val map = ArrayMap<String, Any>()
                map["order_no"] = orderNo
                map["is_mobile"] = true
                val json = GsonHolder.GSON.toJson(map)
                val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                val service = ServiceProvider.getInstance().service
                // When AppConfig.accessToken is blank, the token falls back to the value saved under
                // "access_token". If neither is set, an empty string is sent.
                var accessToken = ""
                if (AppConfig.accessToken.isBlank()) {
                    val saved = MMKV.defaultMMKV().decodeString("access_token", "")
                    if (saved != null) {
                        accessToken = saved
                    }
                } else {
                    accessToken = AppConfig.accessToken
                }
                val observable = RxUtils.applySchedulers(
                    service.baofuPay(accessToken, body).compose(ResponseTransformer.handleResult())
                )
                // One PayConfirmResultCallback serves both outcomes: the lambda built with 0 is
                // subscribed as the success consumer and the one built with 1 as the error
                // consumer.
                val onSuccess = BaoFuPayForwardLambda(callback, 0)
                val successConsumer = RoutingConsumer(onSuccess, 2)
                val onError = BaoFuPayForwardLambda(callback, 1)
                observable.subscribe(successConsumer, RoutingConsumer(onError, 3))
                return Unit
            }
            // Same pattern as op 12 but with no request body and no checks: it shows a loading
            // indicator, then calls unbind with one SubscribeManagerCallback wired to success
            // through UnbindForwardLambda 0 and to error through 1.
            13 -> {
                val activity = target as SubscribeManagerActivity
                activity.showLoading("取消中...")
                val callback = SubscribeManagerCallback(activity, 2)
                val service = ServiceProvider.getInstance().service
                // The token is resolved with the same AppConfig-then-MMKV fallback as in op 12.
                var accessToken = ""
                if (AppConfig.accessToken.isBlank()) {
                    val saved = MMKV.defaultMMKV().decodeString("access_token", "")
                    if (saved != null) {
                        accessToken = saved
                    }
                } else {
                    accessToken = AppConfig.accessToken
                }
                val observable = RxUtils.applySchedulers(
                    service.unbind(accessToken).compose(ResponseTransformer.handleResult())
                )
                val onSuccess = UnbindForwardLambda(callback, 0)
                val successConsumer = RoutingConsumer(onSuccess, 12)
                val onError = UnbindForwardLambda(callback, 1)
                observable.subscribe(successConsumer, RoutingConsumer(onError, 13))
                return Unit
            }
            14 -> {
                (target as NumberActivityAction).invoke()
                return Unit
            }
            // Returns the InputMethodManager from the context of holder.primary, which must be a
            // View or the cast throws.
            15 -> {
                val holder = target as ProcessorHolder
                val view = holder.primary as View
                val inputMethodManager = view.context.getSystemService(
                    android.content.Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                return inputMethodManager
            }
            // Passing false builds a connection that is not a full editor, bound to the holder's
            // view.
            16 -> return BaseInputConnection((target as InputViewHolder).view, false)
            17 -> {
                (target as RecordingResetAction).invoke()
                return Unit
            }
            18 -> {
                (target as RecordingResetAction).invoke()
                return Unit
            }
            19 -> {
                (target as ModelDeleteAction).invoke()
                return Unit
            }
            20 -> {
                (target as PermissionDialogAction).invoke()
                return Unit
            }
            21 -> {
                (target as ActionDispatcher).invoke()
                return Unit
            }
            // Unlike ops 12 and 13, no loading indicator is shown here. The unread count goes to
            // the UnreadCountListener target through MultiActionLambda2, and errors go to
            // ErrorConsumer.
            22 -> {
                val service = ServiceProvider.getInstance().service
                var accessToken = ""
                if (AppConfig.accessToken.isBlank()) {
                    val saved = MMKV.defaultMMKV().decodeString("access_token", "")
                    if (saved != null) {
                        accessToken = saved
                    }
                } else {
                    accessToken = AppConfig.accessToken
                }
                val observable = RxUtils.applySchedulers(
                    service.getUnReadMessagesCount(accessToken).compose(ResponseTransformer.handleResult())
                )
                val consumer = MultiActionLambda2(target as UnreadCountListener, 21)
                observable.subscribe(ForwardingConsumer(consumer, 20), ErrorConsumer(8))
                return Unit
            }
            // Ops 23 and 24 do the same work on two carousel state types: they clear pending, call
            // refresh and return true instead of Unit.
            23 -> {
                val resetAdd = target as CarouselItemState
                resetAdd.pending = null
                CarouselItemState.refresh(resetAdd)
                return true
            }
            24 -> {
                val resetAdd = target as CarouselPagerState
                resetAdd.pending = null
                CarouselPagerState.refresh(resetAdd)
                return true
            }
            25 -> {
                val dispatching = target as OnPositionedDispatcher
                // scheduled is cleared before dispatch. The finally block closes the trace section
                // even when dispatch throws, so each beginSection stays paired with an endSection.
                dispatching.scheduled = null
                Trace.beginSection("OnPositionedDispatch")
                try { dispatching.dispatch() } finally { Trace.endSection() }
                return Unit
            }
            26 -> {
                (target as () -> Any?).invoke()
                return Unit
            }
            27 -> {
                // The bare cast smart-casts target so the next line can call it directly; op 28
                // does the same.
                target as WorkCardClick
                target()
                return Unit
            }
            28 -> {
                target as SwitchAction
                target()
                return Unit
            }
            else -> (target as UiAction).invoke()
        }
        return Unit
    }
}
