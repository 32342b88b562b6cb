/*
 * Draws a slider in a box-with-constraints scope: a track path, then a thumb box. value is mapped
 * to a pixel offset along the scope width. That offset drives the tick path from f0_2.k, the
 * TrackPathDraw, the thumb position and an OffsetSyncEffect. Three state objects (isDragging,
 * dragOffset, thumbOffset) are created once and shared by OffsetSyncEffect and the SliderDragInput
 * attached to the thumb. Remembered values are read with H(), rebuilt on a keyed change or the
 * k_2.a marker, and stored with e0.
 */
package app.ui.lambda

import androidx.compose.runtime.c0_2
import androidx.compose.runtime.k0_2
import androidx.lifecycle.f0_2
import layout.ThumbDraw

class SliderBoxContent(
    val density: o1.c_2,
    val value: Float,
    @Suppress("UNUSED_PARAMETER") count: Int,
    val spacing: Float,
    val height: Float,
    val maxOffset: Float,
    val range: Float,
    val sliderState: r4.a_2,
    val tickItems: List<*>,
    val valueContent: Function1<*, *>,
) : Function3<I.x_2, androidx.compose.runtime.l_2?, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        this_BoxWithConstraints: I.x_2,
        composer: androidx.compose.runtime.l_2?,
        p2: Int,
    ) {
        // Marks the scope as changed (4) or unchanged (2) when the caller left it open
        val dirty = (if ((p2 and 0xe) == 0) {
            p2 or (if ((composer as androidx.compose.runtime.p_2).g(this_BoxWithConstraints)) 4 else 2)
        } else {
            p2
        }) and 0x5b
        // The body returns early, after N(), only when the masked flags equal 18 and x() is true.
        if (dirty == 18) {
            val skippingComposer = composer as androidx.compose.runtime.p_2
            if (skippingComposer.x()) {
                skippingComposer.N()
                return
            }
        }

        // actualW, actualMaxOffset and actualSpacing are pixel values from density.V. The
        // unconverted spacing, maxOffset and height are still used as layout sizes further down.
        val actualW = density.V(
            (this_BoxWithConstraints as I.y_2).b(),
        )
        val actualMaxOffset = density.V(
            maxOffset,
        )
        val actualSpacing = density.V(
            spacing,
        )
        density.V(1f)

        val composerImpl = composer as androidx.compose.runtime.p_2
        // Only value and actualW are keys, so the offset is recomputed when either of them
        // changes. range and sliderState.a are read at that moment.
        val offsetKeysChanged = composerImpl.g(value as Any) or composerImpl.g(actualW as Any)
        var rememberedOffset = composerImpl.H()
        val empty = androidx.compose.runtime.k_2.a
        if (offsetKeysChanged || rememberedOffset === empty) {
            // When range is 0 the offset is 0 with no division. Otherwise it is clamped to
            // 0..actualW, e.g. value 30, sliderState.a 10, range 40, width 200 gives 20/40*200 =
            // 100.
            rememberedOffset = if (range == 0f) 0f else
                j0.c_2.o((value - sliderState.a) / range * actualW, 0f, actualW)
            composerImpl.e0(rememberedOffset)
        }
        val sliderOffset = (rememberedOffset as Number).toFloat()

        val sliderOffsetChanged = composerImpl.g(sliderOffset)
        var rememberedPath = composerImpl.H()
        // Any offset that is not positive, such as the 0 produced when range is 0, stores null,
        // and TrackPathDraw then receives null.
        if (sliderOffsetChanged || rememberedPath === empty) {
            rememberedPath =
                if (sliderOffset > 0f) f0_2.k(tickItems, sliderOffset, 8) else
                    null
            composerImpl.e0(rememberedPath)
        }
        val tickPath = rememberedPath as v0.m_2?

        val modifierCompanion = o0.m_2.a
        val trackModifier = androidx.compose.foundation.layout.c_2.c(
            androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1f),
            spacing,
        )
        val centerStart = o0.c_2.d
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val alignedTrack = boxScope.align(trackModifier, centerStart)
        // The keys cover every TrackPathDraw argument except the constant 1, so the draw lambda is
        // rebuilt when the spacing, path or offset changes.
        val trackKeysChanged = composerImpl.g(actualSpacing as Any) or
            composerImpl.g(tickPath) or
            composerImpl.g(sliderOffset as Any)
        var rememberedTrackDraw = composerImpl.H()
        if (trackKeysChanged || rememberedTrackDraw === empty) {
            rememberedTrackDraw = TrackPathDraw(actualSpacing, tickPath, sliderOffset, 1)
            composerImpl.e0(rememberedTrackDraw)
        }
        o4.a_2.a(alignedTrack, rememberedTrackDraw as (Any?) -> Unit, composerImpl, 0)

        // isDragging, dragOffset and thumbOffset have no keys. Each is created only when its slot
        // is empty and is then kept.
        var rememberedDragging = composerImpl.H()
        if (rememberedDragging === empty) {
            rememberedDragging = androidx.compose.runtime.w_2.r(false)
            composerImpl.e0(rememberedDragging)
        }
        val isDragging = rememberedDragging as androidx.compose.runtime.f0_2

        var rememberedDragOffset = composerImpl.H()
        if (rememberedDragOffset === empty) {
            rememberedDragOffset = androidx.compose.runtime.w_2.m(0f)
            composerImpl.e0(rememberedDragOffset)
        }
        val dragOffset = rememberedDragOffset as c0_2

        // thumbOffset starts at the sliderOffset of that first pass, and later sliderOffset
        // changes do not reset it here.
        var rememberedThumbOffset = composerImpl.H()
        if (rememberedThumbOffset === empty) {
            rememberedThumbOffset = androidx.compose.runtime.w_2.m(sliderOffset)
            composerImpl.e0(rememberedThumbOffset)
        }
        val thumbOffset = rememberedThumbOffset as c0_2

        // The effect object is rebuilt when sliderOffset or either state object changes. L_2.d
        // receives value as its key together with that object.
        val effectKeysChanged = composerImpl.g(isDragging) or
            composerImpl.g(thumbOffset) or
            composerImpl.g(sliderOffset as Any)
        var rememberedEffect = composerImpl.H()
        if (effectKeysChanged || rememberedEffect === empty) {
            rememberedEffect = OffsetSyncEffect(sliderOffset, isDragging, thumbOffset, null)
            composerImpl.e0(rememberedEffect)
        }
        androidx.compose.runtime.L_2.d(composerImpl, value, rememberedEffect as Function2<Any?, Any?, Any?>)

        // The thumb is offset by density.I of sliderOffset minus twice actualMaxOffset. For
        // example, an offset of 100 px with actualMaxOffset 10 px passes 80.
        val thumbModifier = boxScope.align(
            androidx.compose.foundation.layout.c_2.h(
                androidx.compose.foundation.layout.a_2.h(
                    modifierCompanion,
                    density.I(sliderOffset - 2 * actualMaxOffset),
                ),
                height,
            ),
            centerStart,
        )
        // SliderDragInput receives the width, the range and all three state objects. Its key,
        // Unit, is constant.
        val inputModifier = G0.F_2.a(
            thumbModifier,
            Unit,
            SliderDragInput(actualW, range, thumbOffset, dragOffset, isDragging, valueContent, sliderState),
        )

        // Emits the Box layout node that holds the thumb
        val measurePolicy = I.r_2.d(o0.c_2.a, false)
        val compositeKeyHash = composerImpl.P
        val localMap: k0_2 = composerImpl.m()
        val materializedModifier = o0.a_2.d(composerImpl, inputModifier)
        val nodeFactory = M0.i_2.b
        // X() pairs with the closing p(true), so the thumb drawing below is emitted inside the
        // node that carries inputModifier.
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.w_2.w(composerImpl, measurePolicy, M0.i_2.e)
        androidx.compose.runtime.w_2.w(composerImpl, localMap, M0.i_2.d)
        val setCompositeKeyHash = M0.i_2.f
        if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
            androidx.camera.core.impl.utils.a_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.w_2.w(composerImpl, materializedModifier, M0.i_2.c)

        val thumbBoxModifier = boxScope.align(
            androidx.compose.foundation.layout.c_2.h(modifierCompanion, maxOffset),
            o0.c_2.e,
        )
        // ThumbDraw is keyed on actualMaxOffset alone, while its box takes the unconverted
        // maxOffset as size and is aligned with o0.c_2.e.
        val maxOffsetChanged = composerImpl.g(actualMaxOffset)
        var rememberedThumbDraw = composerImpl.H()
        if (maxOffsetChanged || rememberedThumbDraw === empty) {
            rememberedThumbDraw = ThumbDraw(actualMaxOffset, 1)
            composerImpl.e0(rememberedThumbDraw)
        }
        o4.a_2.a(thumbBoxModifier, rememberedThumbDraw as (Any?) -> Unit, composerImpl, 0)
        composerImpl.p(true)
    }
}
