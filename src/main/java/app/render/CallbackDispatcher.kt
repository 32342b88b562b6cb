/*
 * Runs one of thirty single-argument behaviours chosen by the integer kind, casting the incoming
 * value and the captured receiver and payload to whatever that branch expects. A dispatcher built
 * with captures of the wrong types fails with ClassCastException only when invoked, not when
 * constructed. The branches cover drawing, drag and scroll deltas, touch filtering, insets and
 * component-callback registration, grid line measurement, frame-callback removal, lifecycle-bound
 * composition, and activity results such as typed text, picked images and chosen media. Most
 * branches return Unit; kind 11 returns a list, and several return the result of the call they end
 * with.
 */
package app.render

import E.I1_2
import E.b1_2
import E.e1_2

import N0.G1_2
import N0.H1_2

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.L0_2
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.f0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity as AINumberTaskActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.ql.recovery.bean.SceneData

import compose.ChatItemContent
import compose.LayoutStateListener

import io.noties.markwon.Markwon

import java.util.Objects

import kotlin.jvm.internal.Lambda

import observer.ActivityLifecycleObserver
import app.ui.lambda.PlayerHelper
import app.util.GsonHolder
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.t
import M0.a
import G.c
import u0.a
import u0.f
import E.a
import E.d
import E.j
import b0.f
import b0.j
import b0.k
import b0.n
import G0.a
import L.a
import L.b
import L.c
import L.e
import L.f
import K0.a
import N0.a
import N0.b
import N0.c
import N0.e
import N0.j
import e0.a
import e0.c
import e0.g

/**
 * Single-argument callback whose behaviour is selected by [kind];
 * [receiver] and [payload] are the values captured for that behaviour.
 */
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes kind 26, so invoking with a string first writes it into state and then passes it to
     * callback.
     */
    constructor(callback: (Any?) -> Any?, state: f0_2<Any?>) : this(26, callback, state)

    /**
     * Kinds 0 to 28 have their own branches; any other kind reaches the else branch, so an unknown
     * kind is not rejected but runs the lifecycle-observer registration.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 differ only in the second argument to x0.e_2.A: kind 0 passes the
            // receiver's field e, kind 1 passes the receiver itself.
            0 -> {
                val drawScope = value as M0.L_2
                drawScope.a()
                x0.e_2.A(drawScope, (receiver as v0.D_2).e, payload as v0.m_2, 0.0f, null, 60)
                Unit
            }
            1 -> {
                val drawScope = value as M0.L_2
                drawScope.a()
                x0.e_2.A(drawScope, receiver as v0.g_2, payload as v0.m_2, 0.0f, null, 60)
                Unit
            }
            2 -> {
                // The incoming value is ignored; only the captured payload is forwarded.
                val job = payload as G.j_2
                (receiver as G.l_2).c(job)
                Unit
            }
            3 -> {
                // The receiver callback runs before the position is computed and written, so code
                // reading that state inside the callback still sees the previous position.
                val offset = (value as u0.b_2).a
                (receiver as () -> Any?).invoke()
                val position = D.m_2(offset)
                ((payload as D.o_2).a as R0_2<Any?>).value = position
                Unit
            }
            4 -> {
                (receiver as E.a_2).a.j(payload as E.h_2)
                Unit
            }
            5 -> {
                val delta = (value as E.v_2).a
                val state = payload as E.b0_2
                // The factor is -1 when flag p is set and 1 otherwise, so the delta's sign depends
                // on that flag.
                val scaled = u0.b_2.f(delta, if (state.p) -1.0f else 1.0f)
                val orientation = state.l
                // Vertical drags use the low 32 bits of the packed offset, horizontal ones the high 32 bits
                val axisDelta = Float.fromBits(
                    (if (orientation == E.x0_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                val target = (receiver as b0.q_2).a
                val other = target.n
                // The value from f is written to field j and field k is reset to 0.0f, so each
                // drag event leaves k at zero.
                val newValue = target.f(axisDelta)
                val targetState = other.a
                (targetState.j as L0_2).t(newValue)
                (targetState.k as L0_2).t(0.0f)
                Unit
            }
            6 -> {
                val delta = (value as E.v_2).a
                // Only the third argument depends on orientation: 1 for Horizontal and 2 for
                // anything else.
                val adjusted = if ((payload as ScrollingLogic).d == E.x0_2.Horizontal) {
                    u0.b_2.a(delta, 0.0f, 1)
                } else {
                    u0.b_2.a(delta, 0.0f, 2)
                }
                (receiver as b1_2).a(1, adjusted)
                Unit
            }
            7 -> {
                val holder = receiver as I1_2
                // The pending amount is read and zeroed before the payload runs, so it is
                // delivered once, and a read of holder.e inside the callback sees 0.0f.
                val pending = holder.e
                holder.e = 0.0f
                (payload as (Any?) -> Any?).invoke(pending)
                Unit
            }
            8 -> {
                val event = value as MotionEvent
                val actionMasked = event.actionMasked
                val filter = payload as G0.z_2
                // 0 is ACTION_DOWN
                if (actionMasked == 0) {
                    val onTouchEvent = filter.a
                    val dispatchState = if (onTouchEvent.invoke(event) as Boolean) {
                        G0.x_2.Dispatching
                    } else {
                        G0.x_2.NotDispatching
                    }
                    (receiver as F.b_2).c = dispatchState
                } else {
                    val onTouchEvent = filter.a
                    onTouchEvent.invoke(event)
                }
                Unit
            }
            9 -> {
                val insetsHolder = receiver as I.s0_2
                val count = insetsHolder.s
                val view = payload as View
                // The counter s tracks how many times this ran; the listener is attached only on
                // the first call, when s is still zero, and every call increments it.
                if (count == 0) {
                    val listener = insetsHolder.t
                    P1.N_2.l(view, listener)
                    // Insets are requested at once only if the view is already attached; the
                    // attach-state listener added next covers a view that is attached later.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    P1.Y.q(view, listener)
                }
                insetsHolder.s++
                I.r0_2(0, insetsHolder, view)
            }
            10 -> {
                val textView = value as TextView
                (receiver as Markwon).setMarkdown(textView, payload as String)
                Unit
            }
            11 -> {
                val lineIndex = (value as Number).toInt()
                val line = (receiver as L.y_2).b(lineIndex)
                val spans = line.b
                val size = (spans as List<*>).size
                // Example: with spans [2, 1, 3] and line.a equal to 10, the pairs use indexes 10,
                // 11 and 12, and payload.a is called with (0, 2), (2, 1) and (3, 3); empty spans
                // give an empty list.
                val result = ArrayList<Any?>(size)
                val count = (spans as Collection<*>).size
                var itemIndex = line.a
                var start = 0
                for (i in 0 until count) {
                    val span = ((spans as List<*>)[i] as L.b_2).a.toInt()
                    val index: Int = itemIndex
                    // start is the running sum of earlier spans, so each item's constraints begin
                    // where the previous one ended.
                    val constraints = (payload as L.n_2).a(start, span)
                    val itemConstraints = o1.a_2(constraints)
                    result.add(Pair(index, itemConstraints))
                    itemIndex++
                    start += span
                }
                result
            }
            12 -> {
                val lineIndex = (value as Number).toInt()
                val measured = receiver as L.n_2
                val layoutInfo = measured.f
                // The whole line is measured from position 0 across the span returned for this
                // line index.
                val span = layoutInfo.e(lineIndex)
                val constraints = measured.a(0, span)
                val provider = payload as L.m_2
                provider.a(lineIndex, 0, span, provider.c, constraints)
            }
            13 -> {
                val scope = value as Placeable.PlacementScope
                val items = payload as ArrayList<*>
                val block = K0.a0_2(1, items)
                // Flag a is true only while the block runs and is cleared after it.
                scope.a = true
                block.invoke(scope)
                scope.a = false
                (receiver as f0_2<Any?>).value
                Unit
            }
            14 -> {
                val context = receiver as Context
                val applicationContext = context.applicationContext
                val callbacks = payload as N0.Y
                applicationContext.registerComponentCallbacks(callbacks)
                // Kinds 14 and 15 register on the application context, not on the given context,
                // and differ in the callback type and the first argument to I.r0_2.
                I.r0_2(1, context, callbacks)
            }
            15 -> {
                val context = receiver as Context
                val applicationContext = context.applicationContext
                val callbacks = payload as N0.Z_2
                applicationContext.registerComponentCallbacks(callbacks)
                I.r0_2(2, context, callbacks)
            }
            16 -> {
                val owner = payload as N0.c0_2
                val onDispose = A0.M_2(owner, 13)
                val view = receiver as T.w_2
                N0.H0_2(view, onDispose)
            }
            17 -> {
                val session = receiver as N0.H0_2
                // Under the lock on c the session is marked with e, and each of the first c
                // entries whose get() is non-null and has a pending b gets it passed to a once and
                // then cleared before the storage is reset with g.
                synchronized(session.c) {
                    session.e = true
                    val references = session.d
                    val items = references.a
                    val count = references.c
                    for (i in 0 until count) {
                        val node = (items[i] as M0.G0_2).get() as c1.n_2?
                        if (node != null) {
                            val request = node.b
                            if (request != null) {
                                node.a(request)
                                node.b = null
                            }
                        }
                    }
                    session.d.g()
                }
                // This teardown runs after the lock is released, clearing b and then calling e on
                // the service's a.
                val service = (payload as N0.c0_2).b
                service.b.set(null)
                service.a.e()
                Unit
            }
            18 -> {
                val choreographer = receiver as N0.h0_2
                val frameCallback = payload as N0.i0_2
                // Kind 18 removes the callback from set e under lock c, while kind 19 removes it
                // directly from the platform Choreographer.
                synchronized(choreographer.c) {
                    choreographer.e.remove(frameCallback)
                }
                Unit
            }
            19 -> {
                ((receiver as N0.j0_2).b as Choreographer).removeFrameCallback(payload as N0.i0_2)
                Unit
            }
            20 -> {
                val owners = value as N0.o_2
                val composition = receiver as H1_2
                // Nothing happens once flag c is set; otherwise the new content is always stored
                // in e.
                if (!composition.c) {
                    val lifecycle = owners.a.lifecycle
                    val content = payload as k0.d_2
                    composition.e = content
                    // The first call records the lifecycle and registers the composition as its
                    // observer; later calls set content immediately only if the given lifecycle is
                    // at least CREATED, and otherwise only store it.
                    if (composition.d == null) {
                        composition.d = lifecycle
                        lifecycle.addObserver(composition)
                    } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                        val body = G1_2(composition, content, 1)
                        val composable = k0.d_2(-2000640158, body, true)
                        composition.b.j(composable)
                    }
                }
                Unit
            }
            21 -> {
                val text = value as String
                val dialogVisible = payload as f0_2<Any?>
                // The dialog state is cleared before the text is stored on the activity.
                dialogVisible.value = false
                (receiver as AIAnchorActivity).inputText = text
                Unit
            }
            22 -> {
                val view = receiver as View
                val layoutState = payload as f0_2<Any?>
                // The listener is added to the view's tree observer, and the result of I.r0_2 with
                // the view and listener is returned.
                val listener = LayoutStateListener(layoutState, view)
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                I.r0_2(view, listener)
            }
            23 -> {
                val scope = value as LazyListScope
                val messages = receiver as List<*>
                val size = messages.size
                val activity = payload as AIChatActivity
                // ChatItemContent receives the full message list, and the same size is passed as
                // the item count, so each message maps to one item.
                val itemContent = ChatItemContent(0, activity, messages)
                K.v_2.a(scope, size, null, k0.d_2(1042657094, itemContent, true), 6)
                Unit
            }
            24 -> {
                val result = value as ActivityResult
                // Runs for any result code as long as the result carries an intent with an
                // "effect" string that parses to a non-null SceneData; if any of these is null,
                // nothing changes.
                val intent = result.data
                if (intent != null) {
                    val effectJson = intent.getStringExtra("effect")
                    if (effectJson != null) {
                        val scene: SceneData? = GsonHolder.gson.fromJson(effectJson, SceneData::class.java)
                        if (scene != null) {
                            val template = scene.template
                            val selectedTemplate = payload as f0_2<Any?>
                            selectedTemplate.value = template
                            // The template is written to the state first and read back, so the
                            // receiver gets the stored value together with the scene.
                            val current = selectedTemplate.value as String?
                            (receiver as (Any?, Any?) -> Any?).invoke(current, scene)
                        }
                    }
                }
                Unit
            }
            25 -> {
                val paths = value as List<*>
                val collected = receiver as ArrayList<Any?>
                // The receiver list is never cleared here, so paths accumulate across calls and
                // the activity receives the whole collected list each time.
                collected.addAll(paths)
                Objects.toString(collected)
                AIImageActivity.updateImages(payload as AIImageActivity, collected)
                Unit
            }
            26 -> {
                val text = value as String
                (payload as f0_2<Any?>).value = text
                (receiver as (Any?) -> Any?).invoke(text)
                Unit
            }
            27 -> {
                val text = value as String
                val dialogVisible = payload as f0_2<Any?>
                // The dialog state is cleared before the text is stored on the activity.
                dialogVisible.value = false
                (receiver as AINumberRecordingActivity).inputText.value = text
                Unit
            }
            28 -> {
                val result = value as ActivityResult
                // -1 is Activity.RESULT_OK
                if (result.resultCode == -1) {
                    val intent = result.data
                    if (intent != null) {
                        val uri = intent.data
                        if (uri != null) {
                            (receiver as AINumberTaskActivity).audioFileUri.value = uri
                            PlayerHelper.loadMedia(payload as ExoPlayer, uri)
                        }
                    }
                }
                Unit
            }
            else -> {
                val activity = payload as MainActivity
                // Registers an observer built from the MainActivity on the receiver's lifecycle
                // and returns the result of I.r0_2 with code 6.
                val observer = ActivityLifecycleObserver(activity, 1)
                val owner = receiver as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                I.r0_2(6, owner, observer)
            }
        }
    }
}
