/*
 * Runs one of four jobs picked by variant, with owner and data holding the objects each branch
 * casts to its own type. Variants 0 and 2 each emit one clickable list row: p1 is the item index,
 * p2 the Composer and p3 the change mask. When nothing relevant changed the row is skipped;
 * otherwise a reusable layout node is opened, configured, given its text and closed. Variant 1
 * forwards to ResultUtils.MainContentItem, and every other value reads p0 to p3 as bounds for an
 * AutofillManager request. A variant given the wrong owner or data throws ClassCastException.
 */
package app.ui.callbacks

import android.view.autofill.AutofillManager
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.home.ResultUtils
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.Prompt
import kotlin.jvm.internal.Lambda
import M0.b
import p0.a
import p0.b
import p0.c
import p0.f
import v0.e

class ListItemContent(val variant: Int, val owner: Any?, val data: Any?) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?) {
        when (this.variant) {
            0 -> {
                val index = (p1 as Number).toInt()
                val composer = p2 as Composer
                // Worked case: changed = 128 with an unchanged index gives 128 or 16 = 144, and
                // 144 and 0x2d1 = 144, so the row is skipped when composer.skipping; a changed
                // index gives 160, masked to 128, so the row is drawn. If bits in 0x70 are already
                // set, composer.changed is not asked, and bit 0 set (145) also rules out a skip.
                val changed = (p3 as Number).toInt()
                // Skip the row when the index did not change and the composer allows skipping
                if (((if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed)
                        and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val filled = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val background = v0.J_2.d(4279900441L)
                    val radius = 9f
                    val padded = androidx.compose.foundation.layout.a_2.j(a.a_2.r(androidx.compose.foundation.a_2.b(filled,
                            background, Q.e_2.a(radius)), 1f, v0.J_2.d(4280887593L), Q.e_2.a(radius)), 10f)
                    val activity = owner as AIChatActivity
                    val items = data as List<*>
                    val clickable = androidx.compose.foundation.a_2.e(padded, false, null, ChatItemClick(activity, items, index, 1),
                            7)
                    val verticalAlignment = o0.c_2.k
                    val measurePolicy = I.h0_2.a(I.k_2.a, verticalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = o0.a_2.d(composer, clickable)
                    val factory = M0.i_2.b
                    // startReusableNode pairs with endNode at the end of this branch; createNode
                    // is used only while inserting, otherwise useNode reuses the existing node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.w_2.w(composer, measurePolicy, M0.i_2.e)
                    androidx.compose.runtime.w_2.w(composer, localMap, M0.i_2.d)
                    val setKeyHash = M0.i_2.f
                    // The key hash is written only on first insert or when the remembered value
                    // differs, so an unchanged key is not rewritten.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        androidx.camera.core.impl.utils.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.w_2.w(composer, materialized, M0.i_2.c)
                    // data must be a list with a String at index; an index outside it throws
                    // IndexOutOfBoundsException.
                    val text = items[index] as String
                    val contentColor = v0.q_2.e
                    a0.t1_2.b(text, null, contentColor, j0.c_2.L(12), null, b1.z_2.f, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 200064, 0, 131026)
                    if (!(1.0f > 0.0)) {
                        J.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = j0.c_2.m(1.0f, Float.MAX_VALUE)
                    I.d_2.b(composer, LayoutWeightElement(weight, true))
                    a0.D_2.a(V.k_2.E(), "", androidx.compose.foundation.layout.c_2.h(modifier, 24f), contentColor, composer, 3504, 0)
                    composer.endNode()
                }
            }
            // No skip check here: owner must be MainActivity and data MainViewModel, and
            // MainContentItem always gets 72 as its mask.
            1 -> {
                val composer = p2 as Composer
                ResultUtils.MainContentItem(owner as MainActivity, data as MainViewModel, composer, 72)
            }
            2 -> {
                val index = (p1 as Number).toInt()
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip the item when the index did not change and the composer allows skipping
                if (((if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed)
                        and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(Modifier,
                            v0.J_2.d(4279440147L), Q.e_2.a(6f)), 8f, 0.0f, 2)
                    // These casts are unchecked in their type arguments, so a list holding
                    // non-Prompt items fails only when title is read below.
                    val onSelect = owner as Function1<Any?, Unit>
                    val prompts = data as List<Any>
                    // Each row builds its own ItemCallback from its index, the whole prompt list
                    // and onSelect.
                    val clickable = androidx.compose.foundation.a_2.e(padded, false, null, ItemCallback(index, 1, prompts, onSelect),
                            7)
                    val measurePolicy = I.r_2.d(o0.c_2.e, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = o0.a_2.d(composer, clickable)
                    val factory = M0.i_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.w_2.w(composer, measurePolicy, M0.i_2.e)
                    androidx.compose.runtime.w_2.w(composer, localMap, M0.i_2.d)
                    val setKeyHash = M0.i_2.f
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        androidx.camera.core.impl.utils.a_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.w_2.w(composer, materialized, M0.i_2.c)
                    a0.t1_2.b((prompts[index] as Prompt).title, null, v0.J_2.d(4288256409L), j0.c_2.L(12),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                    composer.endNode()
                }
            }
            else -> {
                // Fallback: each of p0 to p3 may be any Number and is truncated to Int for left,
                // top, right and bottom.
                val left = (p0 as Number).toInt()
                val top = (p1 as Number).toInt()
                val right = (p2 as Number).toInt()
                val bottom = (p3 as Number).toInt()
                val autofill = owner as p0.b_2
                // The bounds in autofill.f are overwritten on each call, so they hold only the
                // latest request.
                autofill.f.set(left, top, right, bottom)
                // data must be M0.J_2; its field b is the virtual id handed to requestAutofill.
                val semanticsId = (data as M0.J_2).b
                (autofill.a.b as AutofillManager).requestAutofill(autofill.c, semanticsId, autofill.f)
            }
        }
    }
}
