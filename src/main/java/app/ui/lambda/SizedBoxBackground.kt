/*
 * Lays out two images that fill a box-with-constraints scope: a background brush image and, over
 * it, a foreground brush image drawn through a modifier built from a ShapeMaskDraw of size and
 * shape. The scope's width and height are converted to pixels through density and packed into one
 * u0.e_2 size, which keys the remembered mask. Each remembered value is read with H(), rebuilt
 * when a key reported a change or the slot held the k_2.a marker, and then stored with e0.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.k0_2
import app.ui.ComposeHelper
import shape.ShapeMaskDraw

class SizedBoxBackground(
    val density: o1.c_2,
    val modifier: o0.p_2,
    val backgroundBrush: z0.b_2,
    val shape: y.B_2,
    val foregroundBrush: z0.b_2,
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
        // The N() branch runs only when the masked value is 18 and x() is true; any other flags
        // run the whole body.
        if (dirty == 18 && (composer as androidx.compose.runtime.p_2).x()) {
            composer.N()
        } else {
            val scopeImpl = this_BoxWithConstraints as I.y_2
            val w = scopeImpl.b()
            val width = o1.f_2(w)
            val h = scopeImpl.a()
            val height = o1.f_2(h)
            val composerImpl = composer as androidx.compose.runtime.p_2
            // The non-short-circuit or makes all three g() calls run on every pass, whatever the
            // earlier ones return.
            val sizeKeysChanged = composerImpl.g(width) or composerImpl.g(height) or composerImpl.g(density)
            var rememberedSize = composerImpl.H()
            val empty = androidx.compose.runtime.k_2.a
            if (sizeKeysChanged || rememberedSize === empty) {
                val widthPx = density.V(scopeImpl.b())
                val heightPx = density.V(scopeImpl.a())
                // Width bits in the high half, height bits in the low half
                val packed = (widthPx.toRawBits().toLong() shl 32) or
                    (heightPx.toRawBits().toLong() and 0xffffffffL)
                // Because toLong() sign-extends the raw bits, the 0xffffffff mask on heightPx
                // stops a height whose top bit is set from overwriting the width half.
                rememberedSize = u0.e_2(packed)
                composerImpl.e0(rememberedSize)
            }
            val size = (rememberedSize as u0.e_2).a

            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            // The caller's modifier is applied first, then the fill element from c_2.c.
            val boxModifier = modifier.then(fillMaxSize)

            // Emits the Box layout node that holds both images
            val measurePolicy = I.r_2.d(o0.c_2.a, false)
            val compositeKeyHash = composerImpl.P
            val localMap: k0_2 = composerImpl.m()
            val materializedModifier = o0.a_2.d(composerImpl, boxModifier)
            val nodeFactory = M0.i_2.b
            // X() here pairs with p(true) at the end of the body, so both images are emitted
            // between them.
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

            val boxScope = androidx.compose.foundation.layout.b_2.a
            val contentScale = K0.i_2.g
            val modifierCompanion = o0.m_2.a
            // This image is emitted first, so it lies beneath the foreground one. Both images use
            // matchParentSize and the same contentScale, K0.i_2.g.
            ComposeHelper.image(
                backgroundBrush,
                null,
                boxScope.matchParentSize(modifierCompanion),
                null,
                contentScale,
                0f,
                null,
                composerImpl,
                24632,
                104,
            )

            val overlayModifier = boxScope.matchParentSize(modifierCompanion)
            // The mask is keyed on the packed size and on shape, so a new constraint size rebuilds
            // it even when shape is unchanged.
            val maskKeysChanged = composerImpl.g(u0.e_2(size)) or composerImpl.g(shape)
            var rememberedMask = composerImpl.H()
            if (maskKeysChanged || rememberedMask === empty) {
                rememberedMask = ShapeMaskDraw(size, shape, 1)
                composerImpl.e0(rememberedMask)
            }
            // Only the foreground image gets the mask draw modifier, which a_2.c layers on its
            // matchParentSize modifier.
            val maskedModifier = androidx.compose.ui.draw.a_2.c(overlayModifier, rememberedMask as (Any?) -> Unit)
            ComposeHelper.image(
                foregroundBrush,
                null,
                maskedModifier,
                null,
                contentScale,
                0f,
                null,
                composerImpl,
                24632,
                104,
            )
            composerImpl.p(true)
        }
    }
}
