/*
 * Packs twenty-eight numbered two-argument bodies and a default one into a single class, with the
 * integer kind picking the body that invoke runs. Each body casts first and second to the types it
 * needs. Composable bodies read arg1 as a composer and arg2 as an Int flag mask. Measure bodies
 * read them as a scope and boxed constraints, and the rest as plain values such as strings, floats
 * or model objects. Some bodies build further instances: kind 2 wraps its content in a kind 1
 * instance, so a kind number is a contract between the code that creates an instance and invoke.
 * Between calls, state lives only in the captured objects, the composer's slots and the state
 * holders.
 */
package app.ai.handlers

import E.V_2
import E.v_2
import analytics.EventTracker as EventReporter
import android.content.Intent
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.window.PopupLayout
import app.pay.ProductCache as ProductStore
import app.subscribe.SelectBankResultCallback as ActivityCallback
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SelectBankActivity
import com.ql.recovery.bean.AIModel
import com.ql.recovery.bean.BankItem
import com.ql.recovery.bean.DirPostBean
import com.ql.recovery.bean.Product
import com.ql.recovery.bean.SceneData
import com.ql.recovery.http.request.BaseService
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import app.config.AppConfig
import app.util.GsonHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lambdas.ActionLambda
import lambdas.ActivityLambda
import app.ui.callbacks.MultiActionLambda2 as CallbackLambda
import lambdas.ClickLambda
import lambdas.StateLambda
import app.aitools.ServiceProvider as ApiClient
import network.ConsumerLambda
import network.EffectLambda
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.render.RxUtils
import util.DateUtils
import androidx.compose.runtime.F
import androidx.compose.runtime.H
import androidx.compose.runtime.K
import androidx.compose.runtime.L
import androidx.compose.runtime.M
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.U
import androidx.compose.runtime.W
import androidx.compose.runtime.X
import androidx.compose.runtime.b
import androidx.compose.runtime.e
import androidx.compose.runtime.e0
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.h0
import androidx.compose.runtime.i
import androidx.compose.runtime.k
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.q
import androidx.compose.runtime.r
import androidx.compose.runtime.t
import androidx.compose.runtime.x
import androidx.compose.runtime.y
import androidx.compose.foundation.lazy.layout.a
import androidx.compose.foundation.lazy.layout.b
import androidx.compose.foundation.lazy.layout.e
import com.dallezo.yixiao.aimagictools.ui.activity.GuideContent
import E.a
import E.g
import I.a
import I.b
import I.c
import K0.f
import K0.measure_3p2s80s
import K0.n0
import L.a
import M0.A
import M0.B
import M0.E
import M0.I
import M0.a
import M0.l
import N0.b
import U0.g
import a0.j
import o1.Z
import o1.a
import o1.g
import o1.h
import q0.h
import q0.i
import u0.a
import v0.e

/**
 * Two-argument lambda whose body is chosen by [kind]; [first] and [second] are its captured values.
 */
class ComposeLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Only padding and spacing are stored, as first and second, for the kind 6 two-column
     * computation; gridState does not reach any field.
     */
    constructor(padding: I.c0_2, gridState: M.y_2, spacing: I.g_2) : this(6, padding, spacing)

    /**
     * editAction and deleteAction become first and second for the kind 16 menu; index does not
     * reach any field.
     */
    constructor(editAction: ActionLambda, index: Int, deleteAction: ActionLambda) : this(16, editAction, deleteAction)

    /**
     * Each branch begins by casting its arguments, so a kind paired with arguments of other types
     * fails with ClassCastException at that cast. Kinds 2, 4, 5, 6 and 22 return a computed value;
     * every other branch returns Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // These are read before the switch so several branches can share them: kinds 17 and 19
        // pass rowScope to their content, and the default branch uses opaque as its alpha. Kinds
        // 16, 20, 21 and the default compare emptySlot by identity with a slot's contents.
        // baseModifier starts every modifier chain in kinds 14, 16, 17, 19, 20 and the default.
        val rowScope = I.k0_2.a
        val opaque = 1.0f
        val emptySlot = androidx.compose.runtime.k_2.a
        val baseModifier = o0.m_2.a
        return when (kind) {
            0 -> {
                val change = arg1 as G0.s
                // Only the .a field of the boxed second argument is kept; arg1 goes on unchanged
                // to a.b_2.s together with first.
                val delta = (arg2 as u0.b_2).a
                a.b_2.s(first as H0.d_2, change)
                val channel = (second as V_2).g
                // With a null channel the delta is dropped; trySend does not suspend and its
                // result is not checked, so a send it refuses also drops the value.
                if (channel != null) {
                    channel.trySend(v_2(delta))
                }
                Unit
            }
            1 -> {
                // changed is a flag mask: composer.K gets its low bit and whether its two low bits
                // differ from 2. For changed = 0 that is 0 and true, for changed = 2 it is 0 and
                // false, for changed = 7 it is 1 and true. When K returns true the content runs;
                // otherwise N() is called instead.
                val changed = (arg2 as Number).toInt()
                val composer = arg1 as androidx.compose.runtime.p_2
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    (first as k0.d_2).invoke(second as I.y_2, composer, 0)
                } else {
                    composer.N()
                }
                Unit
            }
            2 -> {
                val scope = arg1 as K0.i0_2
                val constraints = (arg2 as o1.a_2).a
                val boxScope = I.y_2(scope, constraints)
                // Wrapping the content in a kind 1 instance makes it run with boxScope, which
                // carries these constraints. scope.n0 receives it inside a k0.d_2 with a fixed
                // key, and Unit as its slot key, and returns the measurables that the policy in
                // first then measures.
                val content = ComposeLambda(1, second as k0.d_2, boxScope)
                val measurables = scope.n0(Unit, k0.d_2(-1945019079, content, true))
                (first as K0.K_2).measure_3p2s80s(scope, measurables, constraints)
            }
            3 -> {
                val changed = (arg2 as Number).toInt()
                val composer = arg1 as androidx.compose.runtime.p_2
                // Same flag test as in kind 1.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    // The Boolean is read from the state holder in first.f; the casts fail if that
                    // holder is not an R0_2 or holds something other than a Boolean.
                    val value = ((first as K0.z_2).f as androidx.compose.runtime.R0_2<*>).value as Boolean
                    val visible = value
                    // The same value goes to composer.W and is then checked with composer.h. The
                    // result of h, visibilityChanged, decides in the hidden case between M() and
                    // the group steps below.
                    composer.W(value)
                    val visibilityChanged = composer.h(visible)
                    // The content in second is composed with flag 0 only while the value is true.
                    if (visible) {
                        (second as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    } else {
                        // A nonzero composer.k at this point leads to q_2.c with the message
                        // before the hidden-branch steps run.
                        if (composer.k != 0) {
                            androidx.compose.runtime.q_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                        }
                        // While composer.O is set, no step of the hidden branch runs.
                        if (!composer.O) {
                            if (!visibilityChanged) {
                                composer.M()
                            } else {
                                // Deactivate the content of the group that is now hidden
                                val reader = composer.F
                                // groupStart and groupEnd are taken from the reader before q() is
                                // called on it. The range passed to q_2.a with composer.r is
                                // therefore the one at the reader's current position.
                                val groupStart = reader.g
                                val groupEnd = reader.h
                                val changeList = composer.L
                                // e(false) runs on the change list before the d0.i_2.c operation
                                // is pushed onto its operations with e0.
                                changeList.e(false)
                                val operations = changeList.b
                                val deactivate = d0.i_2.c
                                operations.b.e0(deactivate)
                                androidx.compose.runtime.q_2.a(composer.r, groupStart, groupEnd)
                                composer.F.q()
                            }
                        }
                    }
                    // Both fields are reset, y to -1 and x to false, only when x is set and the
                    // reader's position i equals y. p(false) then closes the call on both the
                    // visible and the hidden path.
                    if (composer.x && composer.F.i == composer.y) {
                        composer.y = -1
                        composer.x = false
                    }
                    composer.p(false)
                } else {
                    composer.N()
                }
                Unit
            }
            4 -> {
                val density = arg1 as o1.c_2
                val constraints = (arg2 as o1.a_2).a
                // The width from o1.a_2.h is compared with Int.MAX_VALUE, the case the message
                // names as not bound by the parent; the width is then read again for the
                // computation.
                if (o1.a_2.h(constraints) == Int.MAX_VALUE) {
                    H.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = o1.a_2.h(constraints)
                val spacing = second as I.g_2
                // density.Z turns spacing.a() into the pixel Int that the size function in first
                // receives with the width.
                val spacingPx = density.Z(spacing.a())
                val sizes = (first as L.a_2).a(width, spacingPx).toIntArray()
                // positions has one zeroed slot per size; spacing.b fills it left to right from
                // the sizes, and L.u_2 receives both arrays.
                val positions = IntArray(sizes.size)
                spacing.b(density, width, sizes, o1.m_2.Ltr, positions)
                L.u_2(sizes, positions)
            }
            5 -> {
                val density = arg1 as o1.c_2
                val constraints = (arg2 as o1.a_2).a
                // Mirrors kind 4 along the other axis: the height comes from o1.a_2.g and I.i_2.c
                // places the cells without a layout direction.
                if (o1.a_2.g(constraints) == Int.MAX_VALUE) {
                    H.a_2.a("LazyHorizontalGrid's height should be bound by parent.")
                }
                val height = o1.a_2.g(constraints)
                val spacing = second as I.i_2
                val spacingPx = density.Z(spacing.a())
                val sizes = (first as L.a_2).a(height, spacingPx).toIntArray()
                val positions = IntArray(sizes.size)
                spacing.c(density, height, sizes, positions)
                L.u_2(sizes, positions)
            }
            6 -> {
                val density = arg1 as o1.c_2
                val constraints = (arg2 as o1.a_2).a
                if (o1.a_2.h(constraints) == Int.MAX_VALUE) {
                    H.a_2.a("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                val direction = o1.m_2.Ltr
                val padding = first as I.c0_2
                // Start and end padding are resolved for Ltr and summed, and the sum is subtracted
                // in pixels from the maximum width to give available.
                val startPadding = androidx.compose.foundation.layout.a_2.e(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.d(padding, direction) + startPadding
                val available = o1.a_2.h(constraints) - density.Z(horizontalPadding)
                val spacing = second as I.g_2
                val remaining = available - density.Z(spacing.a())
                // The remainder after integer halving goes to the first column. For available 301
                // and spacing 10 px, remaining is 291, baseSize 145 and extra 1, so sizes become
                // [146, 145].
                val baseSize = remaining / 2
                val extra = remaining % 2
                val sizes = IntArray(2)
                for (i in 0 until 2) {
                    // A negative baseSize clamps both columns to 0. For remaining -1, Kotlin
                    // division gives baseSize 0 and extra -1, so no column gets the extra pixel
                    // and both sizes are also 0.
                    sizes[i] = if (baseSize < 0) 0 else (if (i < extra) 1 else 0) + baseSize
                }
                val positions = IntArray(2)
                // Positions are placed across available, which still includes the spacing, while
                // sizes were taken from remaining; M.t takes positions first and sizes second, the
                // reverse of L.u_2.
                spacing.b(density, available, sizes, o1.m_2.Ltr, positions)
                M.t(positions, sizes)
            }
            7 -> {
                val canvas = arg1 as v0.o_2
                val layer = arg2 as y0.b_2
                val coordinator = first as M0.l0_2
                // E ends up true exactly when coordinator.l.I() returns false. Otherwise canvas
                // and layer are stored in B and A before the snapshot observer runs with the
                // coordinator, M0.e_2.e and the block in second, and E is cleared afterwards.
                if (coordinator.l.I()) {
                    coordinator.B = canvas
                    coordinator.A = layer
                    val snapshotObserver = M0.M_2.a(coordinator.l).snapshotObserver
                    snapshotObserver.a(coordinator, M0.e_2.e, second as M0.h0_2)
                    coordinator.E = false
                } else {
                    coordinator.E = true
                }
                Unit
            }
            8 -> {
                val value = (arg1 as Number).toFloat()
                (arg2 as Number).toFloat()
                val previous = first as Ref.FloatRef
                // Only the part that second.b.a reports as consumed is added to the reference. For
                // example: previous 0, value 10, consumed 6 leaves 6, and the next call with value
                // 10 offers delta 4 again.
                val delta = value - previous.element
                val consumed = (second as K.x_2).b.a(delta)
                previous.element += consumed
                Unit
            }
            9 -> {
                val id = arg1 as String
                val data = arg2 as SceneData
                val selectedId = first as androidx.compose.runtime.f0_2<Any?>
                // The id and its scene are written to two separate state holders, id first; a
                // reader that sees the new id may see the old scene until the second write.
                selectedId.value = id
                val selectedScene = second as androidx.compose.runtime.f0_2<Any?>
                selectedScene.value = data
                selectedId.value as String
                (selectedScene.value as SceneData).provider
                Unit
            }
            10 -> {
                val model = arg1 as AIModel
                val ratio = arg2 as String
                val dialogVisible = second as androidx.compose.runtime.f0_2<Any?>
                // Closing the dialog and clearing loading happen before the selection is stored,
                // and there is no check on the model or ratio passed in.
                dialogVisible.value = false
                val activity = first as AIImageActivity
                activity.setLoading(false)
                activity.selectedModel.value = model
                // imageRatio is a plain field, while the model goes into a state holder.
                activity.imageRatio = ratio
                Unit
            }
            11 -> {
                val name = arg1 as String
                val duration = (arg2 as Number).toInt()
                val dialogVisible = second as androidx.compose.runtime.f0_2<Any?>
                // The dialog is hidden and loading is cleared before the name and duration are
                // written into the activity's state holders.
                dialogVisible.value = false
                val activity = first as AINumberRecordingActivity
                activity.setLoading(false)
                val audioName = activity.audioName
                audioName.value = name
                (activity.audioDuration as androidx.compose.runtime.P0_2).t(duration)
                // The timestamp is the device clock at selection time in the given pattern; it
                // goes out only as the audio_date extra.
                val date = DateUtils.format(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss")
                val intent = Intent()
                // audio_name is read back from the state holder just written, and audio_url is
                // taken from the activity's own state, so the URL is whatever the activity held
                // before this call.
                intent.putExtra("audio_name", audioName.value as String)
                intent.putExtra("audio_url", activity.audioUrl.value as String)
                intent.putExtra("audio_duration", duration)
                intent.putExtra("audio_date", date)
                // -1 is Activity.RESULT_OK; setResult must come before finish for the caller to
                // receive this intent.
                activity.setResult(-1, intent)
                activity.finish()
                Unit
            }
            12 -> {
                // The index goes to the N0_2 holder in first through t, and the resolution string
                // to the state holder in second.
                val index = (arg1 as Number).toInt()
                val resolution = arg2 as String
                (first as androidx.compose.runtime.N0_2).t(index)
                (second as androidx.compose.runtime.f0_2<Any?>).value = resolution
                Unit
            }
            13 -> {
                val composer = arg1 as androidx.compose.runtime.l_2
                // The mask test uses 0xb: changed 2 gives 2 and reaches the skip check, changed 3
                // gives 3 and changed 10 gives 10, so those two always compose. When x() is false
                // the body runs even for 2.
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as androidx.compose.runtime.p_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                // The padding value from second.c() goes to the activity's GuideContent with flag
                // 64.
                val padding = (second as I.c0_2).c()
                (first as GuideActivity).GuideContent(padding, composer, 64)
                Unit
            }
            14 -> {
                val composer = arg1 as androidx.compose.runtime.l_2
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as androidx.compose.runtime.p_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                // With no images, a single clickable image is shown; otherwise a row shows an
                // image and a count out of 5.
                val images = first as m0.p_2<*>
                val size = images.size
                if (size == 0) {
                    val impl = composer as androidx.compose.runtime.p_2
                    // Each branch opens its group with its own key through U and closes it with
                    // p(false), so the two layouts keep separate slots.
                    impl.U(-2047607034)
                    val painter = E0.c_2.W(2131231375, impl, 0)
                    val margin = 10f
                    // The click modifier carries ActivityLambda(second, 0), so the NanoActivity in
                    // second receives the tap; the padding arguments put margin 10 on two sides of
                    // the image.
                    a.b_2.f(
                        painter, "",
                        androidx.compose.foundation.a_2.e(
                            androidx.compose.foundation.layout.a_2.n(baseModifier, margin, 0.0f, 0.0f, margin, 6),
                            false, null, ActivityLambda(second as NanoActivity, 0), 7
                        ),
                        null, null, 0.0f, null, impl, 56, 120
                    )
                    impl.p(false)
                } else {
                    val impl = composer as androidx.compose.runtime.p_2
                    impl.U(-2047606262)
                    val gap = 5f
                    val rowModifier = androidx.compose.foundation.layout.a_2.n(baseModifier, gap, 0.0f, 0.0f, 0.0f, 14)
                    val vertical = o0.c_2.k
                    val measurePolicy = I.h0_2.a(I.k_2.a, vertical, impl, 48)
                    // Node emission order: the key hash and locals are read, the modifier is
                    // materialized and X() is called. Then l(nodeFactory) runs when O is set,
                    // otherwise h0(). After that w_2.w writes the policy, locals and modifier
                    // through the M0.i_2 setters.
                    val keyHash = impl.P
                    val locals = impl.m()
                    val materialized = o0.a_2.d(impl, rowModifier)
                    val nodeFactory = M0.i_2.b
                    impl.X()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.h0()
                    }
                    androidx.compose.runtime.w_2.w(impl, measurePolicy, M0.i_2.e)
                    androidx.compose.runtime.w_2.w(impl, locals, M0.i_2.d)
                    val setKeyHash = M0.i_2.f
                    // The key hash is written only when O is set or the slot value from H()
                    // differs from it.
                    if (impl.O || impl.H() != keyHash) {
                        androidx.camera.core.impl.utils.a_2.u(keyHash, impl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.w_2.w(impl, materialized, M0.i_2.c)
                    a.b_2.f(E0.c_2.W(2131231393, impl, 0), "", null, null, null, 0.0f, null, impl, 56, 124)
                    I.d_2.b(impl, androidx.compose.foundation.layout.c_2.k(baseModifier, gap))
                    // The text shows the current count over 5; three images give "3/5", and six
                    // would give "6/5" since nothing here caps the count.
                    a0.t1_2.b(
                        "${images.size}/5", null, v0.q_2.e, j0.c_2.L(12), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, impl, 3456, 0, 131058
                    )
                    // p(true) closes the row node opened after X(), and p(false) then closes the
                    // group opened by U.
                    impl.p(true)
                    impl.p(false)
                }
                Unit
            }
            15 -> {
                val realName = arg1 as String
                val idCard = arg2 as String
                val activity = first as SelectBankActivity
                // The cached product may be null, and it is reported as it is with the submit
                // event before loading is shown.
                val product: Product? = ProductStore.product
                EventReporter.logProductEvent(activity, "identity_info_submit", product)
                activity.showLoading("loading...")
                val item = second as BankItem
                // The bank code and card type come from the captured BankItem, and the real name
                // and ID number from the two call arguments.
                val bean = DirPostBean(item.bankCode, item.cardType, realName, idCard, "01")
                val onSuccess = ActivityCallback(activity, 2)
                val onError = ActivityCallback(activity, 3)
                val json = GsonHolder.gson.toJson(bean)
                // The bean is serialized with the shared Gson instance and sent as a JSON body
                // with UTF-8 charset.
                val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                val service: BaseService = ApiClient.getInstance().getService()
                val token: String
                // A blank in-memory token falls back to the access_token entry in default MMKV; a
                // missing entry gives an empty string, and the request is still sent.
                if (AppConfig.accessToken.isBlank()) {
                    val mmkv = MMKV.defaultMMKV()
                    token = mmkv.decodeString("access_token", "") ?: ""
                } else {
                    token = AppConfig.accessToken
                }
                // The request passes ResponseTransformer.handleResult before
                // RxUtils.applySchedulers, and nothing happens until subscribe is called.
                val observable = RxUtils.applySchedulers(
                    service.baofuBindCardRedirect(token, body)
                        .compose(ResponseTransformer.handleResult())
                )
                // Success and error each go through a ConsumerLambda wrapping a CallbackLambda
                // around an ActivityCallback on the same activity. The disposable from subscribe
                // is not kept.
                val successConsumer = ConsumerLambda(CallbackLambda(onSuccess, 17), 14)
                observable.subscribe(successConsumer, ConsumerLambda(CallbackLambda(onError, 18), 15))
                Unit
            }
            16 -> {
                val composer = arg1 as androidx.compose.runtime.l_2
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val skipping = composer as androidx.compose.runtime.p_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                // The menu is a column on a rounded background, shaped by size modifiers of 110
                // and 80 with a left inset of 10.
                val menuModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.k(baseModifier, 110f), 80f
                        ),
                        v0.J_2.d(4280492578L), Q.e_2.a(6f)
                    ),
                    10f, 0.0f, 0.0f, 0.0f, 14
                )
                // Unlike kind 14, this node sequence casts the composer once and passes the
                // original reference to w_2.w and o0.a_2.d.
                val columnPolicy = I.z_2.a(I.k_2.b, o0.c_2.m, composer, 0)
                val impl = composer as androidx.compose.runtime.p_2
                val keyHash = impl.P
                val locals = impl.m()
                val materialized = o0.a_2.d(composer, menuModifier)
                val nodeFactory = M0.i_2.b
                impl.X()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.h0()
                }
                androidx.compose.runtime.w_2.w(composer, columnPolicy, M0.i_2.e)
                androidx.compose.runtime.w_2.w(composer, locals, M0.i_2.d)
                val setKeyHash = M0.i_2.f
                if (impl.O || impl.H() != keyHash) {
                    androidx.camera.core.impl.utils.a_2.u(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.w_2.w(composer, materialized, M0.i_2.c)
                // Both items use a height of 40 and the same colour and weight; only the icon
                // resource and the label differ.
                val itemHeight = 40f
                val editModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, itemHeight)
                val textColor = v0.q_2.e
                val fontWeight = b1.z_2.f
                val editStyle = X0.L_2(textColor, j0.c_2.L(14), fontWeight, null, 0L, 0, 0L, 16777208)
                val editAction = first as ActionLambda
                // The click lambda is cached in the composer slot and rebuilt only when g reports
                // the action changed or the slot is still emptySlot. Otherwise the object from an
                // earlier composition is reused.
                val editChanged = impl.g(editAction)
                var onEdit = impl.H()
                if (editChanged || onEdit === emptySlot) {
                    onEdit = ClickLambda(editAction, 17)
                    impl.e0(onEdit)
                }
                a.b_2.g(editModifier, 2131231106, "\u7f16\u8f91\u540d\u79f0", editStyle, onEdit as () -> Unit, null, composer, 28038, 64)
                // A line filled to the full width with a height of 1 separates the two items.
                I.d_2.b(
                    composer,
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f), 1f
                        ),
                        v0.J_2.d(4284177244L), v0.J_2.a
                    )
                )
                val deleteModifier = androidx.compose.foundation.layout.c_2.c(baseModifier, itemHeight)
                val deleteStyle = X0.L_2(textColor, j0.c_2.L(14), fontWeight, null, 0L, 0, 0L, 16777208)
                val deleteAction = second as ActionLambda
                // Same caching as for the edit item, keyed on the delete action.
                val deleteChanged = impl.g(deleteAction)
                var onDelete = impl.H()
                if (deleteChanged || onDelete === emptySlot) {
                    onDelete = ClickLambda(deleteAction, 18)
                    impl.e0(onDelete)
                }
                a.b_2.g(deleteModifier, 2131231102, "\u5220\u9664", deleteStyle, onDelete as () -> Unit, null, composer, 28038, 64)
                // A spacer of 5 follows the last item, and p(true) closes the column node.
                I.d_2.b(composer, androidx.compose.foundation.layout.c_2.c(baseModifier, 5f))
                impl.p(true)
                Unit
            }
            17 -> {
                val composer = arg1 as androidx.compose.runtime.l_2
                // Unlike kinds 13 to 16, these kinds mask with 3: changed 2 or 6 reaches the skip
                // check, while 3 or 7 always composes.
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.p_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                // The size limits come from a0.f_2, and the padding from first is applied on top.
                val rowModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c_2.a(baseModifier, a0.f_2.a, a0.f_2.b),
                    first as I.c0_2
                )
                val measurePolicy = I.h0_2.a(I.k_2.d, o0.c_2.k, composer, 54)
                val impl = composer as androidx.compose.runtime.p_2
                val keyHash = impl.P
                val locals = impl.m()
                val materialized = o0.a_2.d(composer, rowModifier)
                val nodeFactory = M0.i_2.b
                impl.X()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.h0()
                }
                androidx.compose.runtime.w_2.w(composer, measurePolicy, M0.i_2.e)
                androidx.compose.runtime.w_2.w(composer, locals, M0.i_2.d)
                val setKeyHash = M0.i_2.f
                if (impl.O || impl.H() != keyHash) {
                    androidx.camera.core.impl.utils.a_2.u(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.w_2.w(composer, materialized, M0.i_2.c)
                (second as k0.d_2).invoke(rowScope, composer, 6)
                impl.p(true)
                Unit
            }
            18 -> {
                val composer = arg1 as androidx.compose.runtime.l_2
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.p_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                // The j field of first and the content in second are handed on to a0.t1_2.a with
                // flag 0.
                a0.t1_2.a((first as a0.v1_2).j, second as k0.d_2, composer, 0)
                Unit
            }
            19 -> {
                val composer = arg1 as androidx.compose.runtime.l_2
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.p_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                // The row fills the width and gets a size, padding derived from first and a
                // semantics modifier before the node is emitted.
                val fillWidth = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
                val rowModifier = U0.m_2.b(
                    androidx.compose.foundation.layout.c_2.a(
                        o0.a_2.b(fillWidth, N0.r_2.g, I.u0_2(first as I.q0_2, 0)),
                        Float.NaN, a0.x0_2.a
                    ),
                    false, P.a_2.b
                )
                val measurePolicy = I.h0_2.a(I.k_2.g(a0.x0_2.b), o0.c_2.k, composer, 54)
                val impl = composer as androidx.compose.runtime.p_2
                val keyHash = impl.P
                val locals = impl.m()
                val materialized = o0.a_2.d(composer, rowModifier)
                val nodeFactory = M0.i_2.b
                impl.X()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.h0()
                }
                androidx.compose.runtime.w_2.w(composer, measurePolicy, M0.i_2.e)
                androidx.compose.runtime.w_2.w(composer, locals, M0.i_2.d)
                val setKeyHash = M0.i_2.f
                if (impl.O || impl.H() != keyHash) {
                    androidx.camera.core.impl.utils.a_2.u(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.w_2.w(composer, materialized, M0.i_2.c)
                (second as k0.d_2).invoke(rowScope, composer, 6)
                impl.p(true)
                Unit
            }
            20 -> {
                val composer = arg1 as androidx.compose.runtime.l_2
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.p_2
                    if (skipping.x()) {
                        skipping.N()
                        return Unit
                    }
                }
                val indicator = androidx.compose.ui.layout.a_2.c(baseModifier, "indicator")
                val impl = composer as androidx.compose.runtime.p_2
                val offsetState = first as androidx.compose.runtime.g1
                // The layer block is cached per offset state: a new StateLambda is built only when
                // the state changes or the slot is empty.
                val stateChanged = impl.g(offsetState)
                var layerBlock = impl.H()
                if (stateChanged || layerBlock === emptySlot) {
                    layerBlock = StateLambda(offsetState, 2)
                    impl.e0(layerBlock)
                }
                val layered = androidx.compose.ui.graphics.a_2.a(indicator, layerBlock as (Any?) -> Unit)
                // The background colour comes from second.c, with the shape from a0.V0_2.a.
                val color = (second as a0.o0_2).c
                I.r_2.a(androidx.compose.foundation.a_2.b(layered, color, a0.V0_2.a(impl, 5)), impl, 0)
                Unit
            }
            21 -> {
                val changed = (arg2 as Number).toInt()
                val composer = arg1 as androidx.compose.runtime.p_2
                // Same flag test as in kind 1.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val factory = first as androidx.compose.foundation.lazy.layout.v_2
                    val provider = factory.b.invoke() as androidx.compose.foundation.lazy.layout.x_2
                    val cachedItem = second as androidx.compose.foundation.lazy.layout.u_2
                    // The cached index starts from cachedItem.c and is checked against the
                    // provider's count and its key at that index.
                    var index = cachedItem.c
                    val itemCount = provider.a()
                    val key = cachedItem.a
                    // The cached index is stale when it no longer points at the item's key
                    if (index >= itemCount || provider.b(index) != key) {
                        // A lookup of the key replaces the index. A result of -1 is not stored, so
                        // cachedItem.c keeps its old value. For example: index 5, count 3, key
                        // gone, so nothing is composed and c stays 5.
                        index = provider.e(key)
                        if (index != -1) {
                            cachedItem.c = index
                        }
                    }
                    // The two outcomes open groups with different keys, so a found item and a
                    // missing one never share slots.
                    if (index != -1) {
                        composer.T(-660404355)
                        androidx.compose.foundation.lazy.layout.j_2.h(provider, factory.a, index, cachedItem.a, composer, 0)
                        composer.p(false)
                    } else {
                        composer.T(-660169871)
                        composer.p(false)
                    }
                    // The EffectLambda for this cached item is rebuilt only when composer.i
                    // reports a change; it is handed to L_2.b together with the key.
                    val itemChanged = composer.i(cachedItem)
                    var onDispose = composer.H()
                    if (itemChanged || onDispose === emptySlot) {
                        onDispose = EffectLambda(cachedItem, 29)
                        composer.e0(onDispose)
                    }
                    androidx.compose.runtime.L_2.b(key, onDispose as (Any?) -> Any?, composer)
                } else {
                    composer.N()
                }
                Unit
            }
            22 -> {
                val scope = arg1 as K0.i0_2
                val constraints = (arg2 as o1.a_2).a
                val measureScope = androidx.compose.foundation.lazy.layout.A_2(
                    first as androidx.compose.foundation.lazy.layout.v_2,
                    scope
                )
                // arg2 was unboxed to its .a field above, so the constraints are boxed again into
                // an o1.a_2 before the measure function in second is called.
                val boxedConstraints = o1.a_2(constraints)
                (second as Function2<Any?, Any?, Any?>).invoke(measureScope, boxedConstraints) as K0.L_2
            }
            23 -> {
                val changed = (arg2 as Number).toInt()
                val composer = arg1 as androidx.compose.runtime.p_2
                // Same flag test as in kind 1; the content in first runs with the scope in second.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    (first as k0.d_2).invoke(second as androidx.compose.foundation.lazy.layout.Z_2, composer, 0)
                } else {
                    composer.N()
                }
                Unit
            }
            24 -> {
                val x = (arg1 as Number).toFloat()
                val y = (arg2 as Number).toFloat()
                // x and y are written to the j and k holders of the state in first, and x is also
                // recorded in the float reference in second.
                val state = (first as b0.o_2).a
                (state.j as androidx.compose.runtime.L0_2).t(x)
                (state.k as androidx.compose.runtime.L0_2).t(y)
                (second as Ref.FloatRef).element = x
                Unit
            }
            25 -> {
                val changed = (arg2 as Number).toInt()
                val composer = arg1 as androidx.compose.runtime.p_2
                // Same flag test as in kind 1; the adapter's f field and the content in second are
                // passed to i1.u_2.c.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    i1.u_2.c((first as ComposeViewAdapter).f, second as k0.d_2, composer, 0)
                } else {
                    composer.N()
                }
                Unit
            }
            26 -> {
                val changed = (arg2 as Number).toInt()
                val composer = arg1 as androidx.compose.runtime.p_2
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    // Same flag test as in kind 1; the two strings in first and second are passed
                    // with an empty argument array.
                    val args = arrayOf<Any?>()
                    j1.a_2.b(first as String, second as String, composer, args)
                } else {
                    composer.N()
                }
                Unit
            }
            27 -> {
                val index = (arg1 as Number).toInt()
                val node = arg2 as U0.o_2
                // The node is added and a Unit signal is sent only when first.b.b returns false
                // for node.g. trySend is not checked, so a refused signal is dropped.
                if (!(first as N0.d1_2).b.b(node.g)) {
                    val manager = second as q0.d_2
                    manager.i(index, node)
                    manager.h.trySend(Unit)
                }
                Unit
            }
            else -> {
                val changed = (arg2 as Number).toInt()
                val composer = arg1 as androidx.compose.runtime.p_2
                // Same flag test as in kind 1.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val popupModifier = U0.m_2.b(baseModifier, false, s1.c_2.f)
                    val layout = first as PopupLayout
                    // The positioning callback is cached per PopupLayout and rebuilt only when
                    // composer.i reports the layout changed or the slot is empty.
                    val layoutChanged = composer.i(layout)
                    var onPositioned = composer.H()
                    if (layoutChanged || onPositioned === emptySlot) {
                        onPositioned = s1.h_2(layout, 1)
                        composer.e0(onPositioned)
                    }
                    // Alpha is 0 while the layout cannot calculate its position and 1 afterwards,
                    // so the content is composed but not shown until placement is known.
                    val contentModifier = i1.u_2.h(
                        androidx.compose.ui.layout.a_2.e(popupModifier, onPositioned as (Any?) -> Unit),
                        if (!layout.canCalculatePosition) 0.0f else opaque
                    )
                    // The content is read from the state holder in second on each composition, so
                    // replacing that value changes what the popup shows.
                    val content = (second as androidx.compose.runtime.f0_2<Any?>).value as Function2<Any?, Any?, Any?>
                    val measurePolicy = s1.e_2.c
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = o0.a_2.d(composer, contentModifier)
                    val nodeFactory = M0.i_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.w_2.w(composer, measurePolicy, M0.i_2.e)
                    androidx.compose.runtime.w_2.w(composer, locals, M0.i_2.d)
                    val setKeyHash = M0.i_2.f
                    if (composer.O || composer.H() != keyHash) {
                        androidx.camera.core.impl.utils.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.w_2.w(composer, materialized, M0.i_2.c)
                    // The content runs inside the emitted node, after its policy, locals and
                    // modifier are set, and p(true) closes that node.
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.N()
                }
                Unit
            }
        }
    }
}
