/*
 * Implements a three-argument composable callback in two forms chosen by kind. Kind 0 lays out the
 * hot-case, prompt-input and video-settings sections of AIVideoTextActivity. Kind 1 builds a box
 * that stacks two painters, a progress drawing and a draggable thumb. Each secondary constructor
 * fixes the kind and packs its arguments into the shared fields, so one field holds different
 * things per kind. Both paths build a callback again only when g reports a change for its keys or
 * H returns k_2.a, and pass the new object to e0 before using it.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.matchParentSize
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.ui.input.pointer.SuspendPointerInputElement

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel

import components.AnimationSyncCoroutine
import components.DragGestureHandler
import components.ProgressDrawLambda
import components.ThumbOffsetLambda
import o1.V

/**
 * Two kinds: (0) item rendering, (1) box content.
 */
class VideoTextItemLambda private constructor(
    val kind: Int,
    val activity: Any?,
    val flags: Int,
    val selection: androidx.compose.runtime.d0_2,
    val textState: androidx.compose.runtime.f0_2<*>,
    val listState: Any?,
    val thirdState: androidx.compose.runtime.f0_2<*>,
    val payload: Any?,
    val handler: Any?,
    val viewModelState: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0: handler holds the Function1 callback, payload holds the Function3 settings handler,
     * and viewModelState holds the A1.K_2 whose value is read as the AIViewModel.
     */
    constructor(
        activity: AIVideoTextActivity,
        textState: androidx.compose.runtime.f0_2<*>,
        handler: Function1<*, *>,
        flags: Int,
        selection: androidx.compose.runtime.d0_2,
        listState: androidx.compose.runtime.f0_2<*>,
        thirdState: androidx.compose.runtime.f0_2<*>,
        payload: Function3<*, *, *, *>,
        viewModelState: A1.K_2<*>
    ) : this(0, activity, flags, selection, textState, listState, thirdState, payload, handler, viewModelState)

    /**
     * Kind 1 reuses the fields under other names: activity holds the modifier, listState the
     * animatable, thirdState the float state, handler the progress state, payload the bottom
     * painter and viewModelState the overlay painter; invokeBox casts each one back to that type.
     */
    constructor(
        modifier: o0.p_2,
        animatable: y.c_2,
        flags: Int,
        floatState: androidx.compose.runtime.c0_2,
        selection: androidx.compose.runtime.d0_2,
        textState: androidx.compose.runtime.f0_2<*>,
        progressState: androidx.compose.runtime.g1,
        painter: z0.b_2,
        overlayPainter: z0.b_2
    ) : this(1, modifier, flags, selection, textState, animatable, floatState, painter, progressState, overlayPainter)

    /**
     * Any kind other than 0 takes the box path.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> invokeItem(p1, p2, p3)
            else -> invokeBox(p1, p2, p3)
        }
    }

    private fun invokeItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as androidx.compose.runtime.l_2
        val intValue = (p3 as Number).toInt()
        // When the masked flags equal 16 and x() returns true, N() is called and the whole section
        // is skipped.
        if ((intValue and 81) == 16) {
            val skipComposer = composer as androidx.compose.runtime.p_2
            if (skipComposer.x()) {
                skipComposer.N()
                return Unit
            }
        }
        val composerImpl = composer as androidx.compose.runtime.p_2
        val textChanged = composerImpl.g(this.textState)
        val callback = this.handler as Function1<*, *>
        // A change reported for either the text state or the callback builds a new
        // ContentFunction2 for HotCases.
        val changed = textChanged or composerImpl.g(callback)
        var hotCaseCallback = composerImpl.H()
        if (changed || hotCaseCallback == androidx.compose.runtime.k_2.a) {
            hotCaseCallback = ContentFunction2(callback, this.textState, 11)
            composerImpl.e0(hotCaseCallback)
        }
        val hotCaseHandler = hotCaseCallback as Function1<*, *>
        val bits = this.flags
        // Moves flags bits 7 to 9 into bits 4 to 6, so flags 896 gives 112 and flags 1024 gives 0;
        // HotCases and VideoSettings both receive this value.
        val passFlags = (bits shr 3) and 112
        val activity = this.activity as AIVideoTextActivity
        AIVideoTextActivity.HotCases(activity, hotCaseHandler, composerImpl, passFlags)
        // The same 20f call separates hot cases from prompt input and prompt input from settings;
        // 120f follows the settings.
        val spacing = 20f
        I.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(o0.m_2.a, spacing))
        val text = this.textState.value as String
        val viewModel = (this.viewModelState as A1.K_2<*>).value as AIViewModel
        val callbackChanged = composerImpl.g(callback)
        var promptCallback = composerImpl.H()
        // Only the callback is checked here, so a new text value keeps the existing I.W_2 wrapper.
        if (callbackChanged || promptCallback == androidx.compose.runtime.k_2.a) {
            promptCallback = I.W_2(callback, 10)
            composerImpl.e0(promptCallback)
        }
        val promptHandler = promptCallback as Function1<*, *>
        // (flags shl 3) and 7168 moves flags bits 7 to 9 into bits 10 to 12, and then 64 is set,
        // so flags 16 gives 64 and flags 128 gives 1088.
        AIVideoTextActivity.PromptInput(activity, text, viewModel, promptHandler, composerImpl, (bits shl 3) and 7168 or 64)
        I.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(o0.m_2.a, spacing))
        val keys = arrayOfNulls<Any>(4)
        val selected = this.selection
        keys[0] = selected
        val listValue = this.listState as androidx.compose.runtime.f0_2<*>
        keys[1] = listValue
        val thirdValue = this.thirdState
        keys[2] = thirdValue
        val payloadHandler = this.payload as Function3<*, *, *, *>
        keys[3] = payloadHandler
        var keysChanged = false
        // Using or instead of || calls g on all four keys, even after an earlier key has reported
        // a change.
        for (index in 0..3) {
            keysChanged = keysChanged or composerImpl.g(keys[index])
        }
        var settingsCallback = composerImpl.H()
        if (keysChanged || settingsCallback == androidx.compose.runtime.k_2.a) {
            settingsCallback = VideoSettingsLambda(payloadHandler, selected, listValue, thirdValue, 2)
            composerImpl.e0(settingsCallback)
        }
        AIVideoTextActivity.VideoSettings(activity, settingsCallback as Function3<*, *, *, *>, composerImpl, passFlags)
        I.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(o0.m_2.a, 120f))
        return Unit
    }

    private fun invokeBox(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as I.x_2
        val composer = p2 as androidx.compose.runtime.l_2
        val active = (p3 as Number).toInt()
        // If bits 1 to 3 of the incoming flags are clear, they are filled from g(scope): 4 when it
        // returns true, otherwise 2. So active 0 becomes 4 or 2, and active 6 stays 6.
        val md = if ((active and 14) == 0) active or (if ((composer as androidx.compose.runtime.p_2).g(scope)) 4 else 2) else active
        // As on the item path, a masked value of 18 with x() returning true calls N() and skips
        // the box.
        if ((md and 91) == 18) {
            val skipComposer = composer as androidx.compose.runtime.p_2
            if (skipComposer.x()) {
                skipComposer.N()
                return Unit
            }
        }
        val densityLocal = N0.y0_2.h
        val composerImpl = composer as androidx.compose.runtime.p_2
        val density = composerImpl.k(densityLocal) as o1.c_2
        val constraintsScope = scope as I.y_2
        // widthPx and heightPx come from passing the scope's b() and a() through V on the density
        // read from N0.y0_2.h. halfThumbPx is half of V(29f), so V returning 87 gives 43.5.
        val widthPx = density.V(constraintsScope.b())
        val heightPx = density.V(constraintsScope.a())
        val thumbSize = 29f
        val halfThumbPx = density.V(thumbSize) / 2

        val booleanState = this.textState
        val animatable = this.listState as y.c_2
        val bits = this.flags
        val floatState = this.thirdState as androidx.compose.runtime.c0_2
        val selected = this.selection
        // AnimationSyncCoroutine receives the animatable, flags, float state, selection and
        // boolean state, and L_2.d is given Unit as its key argument.
        androidx.compose.runtime.L_2.d(composerImpl, Unit, AnimationSyncCoroutine(animatable, bits, floatState, selected, booleanState, null))
        val progress = this.handler as androidx.compose.runtime.g1
        val progressChanged = composerImpl.g((progress.value as Number).toFloat())
        var clipPath = composerImpl.H()
        // The path is built again only when the progress float changes. Progress 0.5 with widthPx
        // 600 adds the rectangle from 0,0 to 300,heightPx, which covers the progress fraction of
        // the width measured from the left edge.
        if (progressChanged || clipPath == androidx.compose.runtime.k_2.a) {
            val path = v0.i_2.a()
            clipPath = path
            val clipWidth = (progress.value as Number).toFloat() * widthPx
            v0.I_2.b(path, u0.c_2(0f, 0f, clipWidth, heightPx))
            composerImpl.e0(clipPath)
        }
        val pathShape = clipPath as androidx.compose.ui.graphics.Path

        // Outer box holding the two image layers
        val fill: FillElement = androidx.compose.foundation.layout.c_2.c
        val boxModifier = (this.activity as o0.p_2).then(fill)
        val alignment = o0.c_2.a
        val measurePolicy = I.r_2.d(alignment, false)
        val keyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = o0.a_2.d(composerImpl, boxModifier)
        val factory = M0.i_2.b
        composerImpl.X()
        if (composerImpl.O) composerImpl.l(factory) else composerImpl.h0()
        androidx.compose.runtime.w_2.w(composerImpl, measurePolicy, M0.i_2.e)
        androidx.compose.runtime.w_2.w(composerImpl, localMap, M0.i_2.d)
        val setKeyHash = M0.i_2.f
        if (composerImpl.O || !(composerImpl.H() == keyHash)) {
            androidx.camera.core.impl.utils.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.w_2.w(composerImpl, materialized, M0.i_2.c)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val contentScale = K0.i_2.g
        var layerModifier = boxScope.matchParentSize(o0.m_2.a)
        // The payload painter is passed first at parent size, and the overlay painter follows with
        // ImageShareCallback holding the progress path.
        a.b_2.f(payload as z0.b_2, null, layerModifier, null, contentScale, 0f, null, composerImpl, 24632, 104)
        layerModifier = androidx.compose.ui.draw.a_2.c(boxScope.matchParentSize(o0.m_2.a), ImageShareCallback(pathShape, 16))
        a.b_2.f(this.viewModelState as z0.b_2, null, layerModifier, null, contentScale, 0f, null, composerImpl, 24632, 104)
        layerModifier = boxScope.matchParentSize(o0.m_2.a)
        // The sizes are boxed to Any for g, and g receives the progress state object itself, not
        // its value.
        val drawChanged = composerImpl.g(widthPx as Any) or composerImpl.g(progress) or composerImpl.g(heightPx as Any)
        var drawBlock = composerImpl.H()
        if (drawChanged || drawBlock == androidx.compose.runtime.k_2.a) {
            drawBlock = ProgressDrawLambda(widthPx, heightPx, progress)
            composerImpl.e0(drawBlock)
        }
        I.r_2.a(androidx.compose.ui.draw.a_2.c(layerModifier, drawBlock as Function1<*, *>), composerImpl, 0)
        // ThumbOffsetLambda is built again when the width, progress state, half thumb size or
        // height changes, and all four are checked through or.
        val keys = arrayOf<Any?>(widthPx, progress, halfThumbPx, heightPx)
        var keysChanged = false
        for (index in 0..3) {
            keysChanged = keysChanged or composerImpl.g(keys[index])
        }
        var offsetBlock = composerImpl.H()
        if (keysChanged || offsetBlock == androidx.compose.runtime.k_2.a) {
            val thumbOffset = ThumbOffsetLambda(widthPx, halfThumbPx, heightPx, progress)
            offsetBlock = thumbOffset
            composerImpl.e0(thumbOffset)
        }
        // The thumb modifier starts from o0.m_2.a, not the parent-size layerModifier, and applies
        // the offset block through a_2.g and thumbSize through c_2.h.
        layerModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.g(o0.m_2.a, offsetBlock as Function1<*, *>), thumbSize)
        val boolValue = this.textState.value as Boolean
        val boxedWidth = widthPx
        val dragFloatState = this.thirdState as androidx.compose.runtime.c0_2
        val dragHandler = DragGestureHandler(this.textState, widthPx, dragFloatState)
        val pointerDefault = G0.F_2.a
        // SuspendPointerInputElement is keyed on the boolean state value and widthPx, so the
        // DragGestureHandler restarts when either one changes.
        val pointerModifier = layerModifier.then(SuspendPointerInputElement(boolValue, boxedWidth, null, dragHandler))

        // Draggable thumb box
        val innerPolicy = I.r_2.d(alignment, false)
        val innerKeyHash = composerImpl.P
        val innerLocalMap = composerImpl.m()
        // The inner box is set up in the same way as the outer one but with pointerModifier, so
        // drag input is attached only to the thumb's box.
        val innerMaterialized = o0.a_2.d(composerImpl, pointerModifier)
        val innerFactory = M0.i_2.b
        composerImpl.X()
        if (composerImpl.O) composerImpl.l(innerFactory) else composerImpl.h0()
        androidx.compose.runtime.w_2.w(composerImpl, innerPolicy, M0.i_2.e)
        androidx.compose.runtime.w_2.w(composerImpl, innerLocalMap, M0.i_2.d)
        val innerSetKeyHash = M0.i_2.f
        if (composerImpl.O || !(composerImpl.H() == innerKeyHash)) {
            androidx.camera.core.impl.utils.a_2.u(innerKeyHash, composerImpl, innerKeyHash, innerSetKeyHash)
        }
        androidx.compose.runtime.w_2.w(composerImpl, innerMaterialized, M0.i_2.c)
        a.b_2.f(E0.c_2.W(2131231329, composerImpl, 0), "", null, null, null, 0f, null, composerImpl, 56, 124)
        // Two p(true) calls follow the two nested box setups, each of which was started with X().
        composerImpl.p(true)
        composerImpl.p(true)
        return Unit
    }

}
