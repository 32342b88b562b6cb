/*
 * Implements one single-argument callback class whose behaviour is picked by variant, an integer
 * fixed at construction. Each constructor stores its arguments into the same five slots (target,
 * owner, value, index, extra), and invoke casts those slots back to the types its variant expects,
 * so a slot's meaning changes with the variant. Variants build lazy-list item content for several
 * activities, start video tasks, send a text-to-video request, upload one or several images, or
 * handle a focus event and return a Boolean or null. A slot holding the wrong type for its variant
 * fails only when invoke runs, with a ClassCastException.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")
package app.ui.callbacks

import android.content.Context
import android.net.Uri
import android.util.ArrayMap
import app.ui.callbacks.ForwardingCallback as DispatchingCallback
import app.ui.callbacks.ForwardingCallback as RoutingConsumerTwo
import app.aitools.ServiceProvider
import app.aitools.TypedWrapper
import analytics.EventTracker
import app.chat.ui.UploadResultCallback
import app.config.AppConfig
import app.render.RxUtils
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.OssParam
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.http.request.BaseService
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import androidx.compose.foundation.lazy.LazyListScope
import K0.*
import kotlin.jvm.internal.Lambda
import t0.*
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Shared lambda body for several screens; [variant] selects which action runs.
 */
class ActivityActionLambda2 : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Chooses the branch of invoke; constructors without a variant parameter hard-code it, for
     * example 6 for the AIVideoStartEndActivity constructor and 12 for the List constructor, and
     * any value outside 0 to 13 reaches the else branch.
     */
    val variant: Int
    /**
     * The slots carry no fixed type; in variant 8, for instance, owner holds the prompt, value the
     * quality, extra the aspect ratio and index the duration.
     */
    val target: Any?
    val owner: Any?
    val value: Any?
    val index: Int
    val extra: Any?

    constructor(
        i: Int,
        activity: AIVideoStartEndActivity,
        s: String,
        s1: String,
        list: ArrayList<String>
    ) : super(1) {
        // Variant 6 keeps the mutable list in target so that invoke can append the picked paths to
        // it before starting the task.
        variant = 6
        target = list
        owner = activity
        value = s
        index = i
        extra = s1
    }

    constructor(
        activity: AIPhotoEffectActivity,
        callback: (Any?) -> Any?,
        i: Int,
        state: androidx.compose.runtime.f0_2<Any?>,
        callback1: (Any?) -> Any?
    ) : super(1) {
        variant = 2
        target = activity
        extra = callback
        index = i
        value = state
        owner = callback1
    }

    constructor(
        activity: BaseActivity,
        context: Context,
        i: Int,
        uri: Uri,
        callback: (Any?) -> Any?
    ) : super(1) {
        variant = 11
        target = activity
        owner = context
        index = i
        value = uri
        extra = callback
    }

    constructor(
        activity: BaseActivity,
        context: Context,
        i: Int,
        uris: ArrayList<Uri>,
        callback: (Any?) -> Any?
    ) : super(1) {
        variant = 10
        target = activity
        owner = context
        index = i
        value = uris
        extra = callback
    }

    /**
     * The slots here are untyped, so the casts in invoke for the chosen variant decide what each
     * argument must be.
     */
    constructor(
        activity: BaseActivity,
        o: Any?,
        i: Int,
        o1: Any?,
        o2: Any?,
        variant: Int
    ) : super(1) {
        this.variant = variant
        target = activity
        owner = o
        index = i
        value = o1
        extra = o2
    }

    constructor(
        list: List<*>,
        m: A0.M_2,
        i: Int,
        items: m0.p_2<Any?>,
        state: androidx.compose.runtime.f0_2<Any?>
    ) : super(1) {
        variant = 12
        target = list
        owner = m
        index = i
        extra = items
        value = state
    }

    constructor(
        items: m0.p_2<Any?>,
        i: Int,
        state: androidx.compose.runtime.f0_2<Any?>,
        activity: AIPhotoEffectActivity,
        state1: androidx.compose.runtime.f0_2<Any?>
    ) : super(1) {
        variant = 1
        target = items
        index = i
        value = state
        owner = activity
        extra = state1
    }

    /**
     * Used for option rows; invoke casts owner by variant, so variants 4, 5, 7 and 9 need
     * AIVideoActivity, AIVideoMultipleActivity, AIVideoStartEndActivity and AIVideoTextActivity
     * respectively.
     */
    constructor(
        items: m0.p_2<Any?>,
        i: Int,
        activity: BaseActivity,
        state: androidx.compose.runtime.f0_2<Any?>,
        state1: androidx.compose.runtime.f0_2<Any?>,
        variant: Int
    ) : super(1) {
        this.variant = variant
        target = items
        index = i
        owner = activity
        value = state
        extra = state1
    }

    /**
     * Fills the slots read by variant 13 and the else branch: target is the node compared with the
     * active node, and owner is the node the active node is looked up from.
     */
    constructor(
        u: t0.u_2,
        node: t0.t,
        node1: t0.t,
        o: Any?,
        i: Int,
        e: r0.e_2,
        variant: Int
    ) : super(1) {
        this.variant = variant
        target = node
        owner = node1
        value = o
        index = i
        extra = e
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Stays null when a focus branch neither moves nor sees event.a() return false; every
        // other branch returns Unit.
        var result: Boolean? = null
        when (variant) {
            0 -> {
                val scope = o as LazyListScope
                val state = value as androidx.compose.runtime.f0_2<Any?>
                val callback = extra as (Any?) -> Any?
                val activity = target as AIDancingActivity
                val content = owner as (Any?, Any?) -> Any?
                val itemContent = EffectColumnContent(activity, content, index, state, callback)
                // The item content is passed through k0.d_2 with a fixed key and true, then to
                // K.v_2.c with the scope; no size is passed, unlike the option-row variants that
                // give the list size to K.v_2.a.
                K.v_2.c(scope, null, k0.d_2(190218555, itemContent, true), 3)
                return Unit
            }

            1 -> {
                val scope = o as LazyListScope
                // The current size of items becomes the count given to K.v_2.a, so an empty list
                // passes zero.
                val size = (target as m0.p_2<Any?>).size
                val state1 = extra as androidx.compose.runtime.f0_2<Any?>
                val items = target as m0.p_2<Any?>
                val state = value as androidx.compose.runtime.f0_2<Any?>
                val activity = owner as AIPhotoEffectActivity
                // Variant 1 uses the five-argument OptionRowItemContent constructor with state
                // before activity; variants 4, 5, 7 and 9 pass the activity first and a trailing
                // number 1 to 4.
                val itemContent = OptionRowItemContent(items, index, state, activity, state1)
                K.v_2.a(scope, size, null, k0.d_2(2099070437, itemContent, true), 6)
                return Unit
            }

            2 -> {
                val scope = o as LazyListScope
                val state = value as androidx.compose.runtime.f0_2<Any?>
                val callback1 = owner as (Any?) -> Any?
                val activity = target as AIPhotoEffectActivity
                val callback = extra as (Any?) -> Any?
                val itemContent = EffectColumnContent(activity, callback, index, state, callback1)
                K.v_2.c(scope, null, k0.d_2(207803068, itemContent, true), 3)
                return Unit
            }

            3 -> {
                val path = o as String
                val first = owner as String
                // The argument o becomes the path, placed third after the string from owner;
                // index, value and extra follow unchanged.
                AIVideoActivity.startTaskLoading(
                    target as AIVideoActivity,
                    first,
                    path,
                    index,
                    value as String,
                    extra as String
                )
                return Unit
            }

            4 -> {
                val scope = o as LazyListScope
                val size = (target as m0.p_2<Any?>).size
                val state1 = extra as androidx.compose.runtime.f0_2<Any?>
                val items = target as m0.p_2<Any?>
                val activity = owner as AIVideoActivity
                val state = value as androidx.compose.runtime.f0_2<Any?>
                val itemContent = OptionRowItemContent(items, index, activity, state, state1, 1)
                K.v_2.a(scope, size, null, k0.d_2(-1482691483, itemContent, true), 6)
                return Unit
            }

            5 -> {
                val scope = o as LazyListScope
                val size = (target as m0.p_2<Any?>).size
                val state1 = extra as androidx.compose.runtime.f0_2<Any?>
                val items = target as m0.p_2<Any?>
                val activity = owner as AIVideoMultipleActivity
                val state = value as androidx.compose.runtime.f0_2<Any?>
                // Identical to variant 4 apart from the activity type, the trailing number 2 and
                // the key given to k0.d_2.
                val itemContent = OptionRowItemContent(items, index, activity, state, state1, 2)
                K.v_2.a(scope, size, null, k0.d_2(859218021, itemContent, true), 6)
                return Unit
            }

            6 -> {
                val paths = o as List<String>
                val list = target as ArrayList<String>
                // Appends to the list stored at construction, mutating it in place, so a second
                // invoke adds the paths again.
                list.addAll(paths)
                val second = extra as String
                (owner as AIVideoStartEndActivity).startTaskActivity(
                    index,
                    value as String,
                    second,
                    list
                )
                return Unit
            }

            7 -> {
                val scope = o as LazyListScope
                val size = (target as m0.p_2<Any?>).size
                val state1 = extra as androidx.compose.runtime.f0_2<Any?>
                val items = target as m0.p_2<Any?>
                val activity = owner as AIVideoStartEndActivity
                val state = value as androidx.compose.runtime.f0_2<Any?>
                // Identical to variant 4 apart from the activity type, the trailing number 3 and
                // the key given to k0.d_2.
                val itemContent = OptionRowItemContent(items, index, activity, state, state1, 3)
                K.v_2.a(scope, size, null, k0.d_2(-560685179, itemContent, true), 6)
                return Unit
            }

            8 -> {
                o as UserInfo
                val activity = target as AIVideoTextActivity
                EventTracker.logEvent(
                    activity,
                    "VideoGenClickStart",
                    Pair("func_type", "text2video")
                )
                val quality = value as String
                val ratio = extra as String
                // Output size in pixels for the chosen quality and aspect ratio
                val size = if (quality == "480P") {
                    // Under "480P" only "16:9" and "1:1" get their own sizes; "3:4", "4:3" or any
                    // other ratio fall to "480*832".
                    when (ratio) {
                        "16:9" -> "832*480"
                        "1:1" -> "624*624"
                        else -> "480*832"
                    }
                } else if (quality == "1080P") {
                    // For example "1080P" with "4:3" yields "1632*1248"; any quality other than
                    // "480P" or "1080P" yields "1080*1920" whatever the ratio.
                    when (ratio) {
                        "1:1" -> "1440*1440"
                        "3:4" -> "1248*1632"
                        "4:3" -> "1632*1248"
                        "16:9" -> "1920*1080"
                        else -> "1080*1920"
                    }
                } else {
                    "1080*1920"
                }
                // onSuccess is built with 1 and onError with 2 on the same activity, and they are
                // wired to the success and error consumers below.
                val onSuccess = VideoTextEntranceAction(activity, 1)
                val onError = VideoTextEntranceAction(activity, 2)
                val prompt = owner as String
                // Request fields: prompt from owner, duration from index, resolution as the
                // lowercased quality such as "480p", and the computed size; the other three fields
                // are fixed values.
                val map = ArrayMap<String, Any>()
                map["prompt"] = prompt
                map["duration"] = index
                map["resolution"] = quality.lowercase()
                map["size"] = size
                var token = ""
                map["negativePrompt"] = ""
                map["waterMark"] = false
                map["promptExtend"] = false
                // The map is serialised with the shared Gson instance and sent as a UTF-8 JSON
                // request body.
                val json = GsonHolder.GSON.toJson(map)
                val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                val service: BaseService = ServiceProvider.getInstance().service
                // AppConfig.accessToken wins when not blank; otherwise the MMKV value under
                // "access_token" is used, and a null from MMKV leaves token as initialised.
                if (AppConfig.accessToken.isBlank()) {
                    val saved = MMKV.defaultMMKV().decodeString("access_token", "")
                    if (saved != null) {
                        token = saved
                    }
                } else {
                    token = AppConfig.accessToken
                }
                // ResponseTransformer.handleResult is composed onto the service call before
                // RxUtils.applySchedulers wraps it; the request starts at subscribe.
                val observable = RxUtils.applySchedulers(
                    service.wanTxt2VideoAn(token, body)
                        .compose(ResponseTransformer.handleResult())
                )
                // Each handler is wrapped twice in ForwardingCallback, through its two import
                // aliases, with the numbers 11 and 28 on the success path and 12 and 29 on the
                // error path.
                observable.subscribe(
                    RoutingConsumerTwo(DispatchingCallback(onSuccess, 11), 28),
                    RoutingConsumerTwo(DispatchingCallback(onError, 12), 29)
                )
                return Unit
            }

            9 -> {
                val scope = o as LazyListScope
                val size = (target as m0.p_2<Any?>).size
                val state1 = extra as androidx.compose.runtime.f0_2<Any?>
                val items = target as m0.p_2<Any?>
                val activity = owner as AIVideoTextActivity
                val state = value as androidx.compose.runtime.f0_2<Any?>
                val itemContent = OptionRowItemContent(items, index, activity, state, state1, 4)
                K.v_2.a(scope, size, null, k0.d_2(-1206296187, itemContent, true), 6)
                // Identical to variant 4 apart from the activity type, the trailing number 4 and
                // the key given to k0.d_2.
                return Unit
            }

            10 -> {
                // A null OssParam shows the error message and uploads nothing.
                val param = o as OssParam?
                if (param == null) {
                    (target as BaseActivity).showError("上传失败")
                } else {
                    // Checks again inside the lock on the TypedWrapper class so that a thread that
                    // waited does not replace an instance created meanwhile.
                    if (TypedWrapper.instance == null) {
                        synchronized(TypedWrapper::class) {
                            if (TypedWrapper.instance == null) TypedWrapper.instance = TypedWrapper(0)
                        }
                    }
                    val uploader = TypedWrapper.instance!!
                    val context = owner as Context
                    val uris = value as ArrayList<Uri>
                    // Uri.EMPTY entries are dropped into a new list, leaving the stored list
                    // untouched; for example [a, EMPTY, b] uploads only a and b.
                    val list = uris.filterTo(ArrayList<Uri>()) { it != Uri.EMPTY }
                    val activity = target as BaseActivity
                    val callback = extra as (Any?) -> Unit
                    // UploadResultCallback receives 0 here and 1 in the single-image branch.
                    uploader.uploadImages(context, index, param, list, UploadResultCallback(activity, callback, 0))
                }
                return Unit
            }

            11 -> {
                // Same as variant 10 but uploads the single Uri from value, with no Uri.EMPTY
                // check.
                val param = o as OssParam?
                if (param == null) {
                    (target as BaseActivity).showError("上传失败")
                } else {
                    if (TypedWrapper.instance == null) {
                        synchronized(TypedWrapper::class) {
                            if (TypedWrapper.instance == null) TypedWrapper.instance = TypedWrapper(0)
                        }
                    }
                    val uploader = TypedWrapper.instance!!
                    val context = owner as Context
                    val uri = value as Uri
                    val activity = target as BaseActivity
                    val callback = extra as (Any?) -> Unit
                    uploader.uploadImage(context, index, param, uri, UploadResultCallback(activity, callback, 1))
                }
                return Unit
            }

            12 -> {
                val scope = o as LazyListScope
                val m = owner as A0.M_2
                val state = value as androidx.compose.runtime.f0_2<Any?>
                val list = target as List<*>
                val items = extra as m0.p_2<Any?>
                // Builds ListColumnContent from target, owner, index, extra and value, and passes
                // it on the same way as variants 0 and 2.
                val itemContent = ListColumnContent(list, m, index, items, state)
                K.v_2.c(scope, null, k0.d_2(-87736028, itemContent, true), 3)
                return Unit
            }

            13 -> {
                val event = o as K0.d_2
                val node = owner as t0.t
                // The active node is read from the focus owner reached through node; if target is
                // not that node, the branch returns true without trying to move.
                val activeNode = (M0.f_2.u(node).focusOwner as t0.j_2).l
                if (target as t0.t !== activeNode) {
                    // Focus has already moved to another node
                    result = true
                } else {
                    val moved = t0.f_2.C(node, value as t0.t, index, extra as r0.e_2)
                    // result takes moved when moved is true or event.a() is false; otherwise it
                    // stays null.
                    if (moved || !event.a()) {
                        result = moved
                    }
                }
                return result
            }

            else -> {
                val event = o as K0.d_2
                val node = owner as t0.t
                val activeNode = (M0.f_2.u(node).focusOwner as t0.j_2).l
                if (target as t0.t !== activeNode) {
                    // Focus has already moved to another node
                    result = true
                } else {
                    val e = extra as r0.e_2
                    val rect = value as u0.c_2
                    // Differs from variant 13 only in calling t0.f_2.B with index, the value from
                    // extra, node and the rectangle from value.
                    val moved = t0.f_2.B(index, e, node, rect)
                    if (moved || !event.a()) {
                        result = moved
                    }
                }
                return result
            }
        }
    }
}
