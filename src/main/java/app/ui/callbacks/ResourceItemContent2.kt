/*
 * Builds one entry of items at a given index, and kind picks one of three looks. Kind 0 draws a
 * resource tile with an icon and its name on a strip. Kind 1 draws an aspect-ratio chip with a
 * white outlined frame. Any other kind draws a text tab with an underline. Every branch reads the
 * shared selection holder to style the current entry and hands that holder to its click handler.
 * Each branch first folds the index into the change flags and may stop there. Otherwise it emits
 * nested nodes with the same node-creation and setter sequence before drawing content.
 */
package app.ui.callbacks

import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.align
import androidx.compose.runtime.*
import v0.e

import app.render.SwitchLambda
import com.ql.recovery.bean.Resource

/**
 * items must hold Resource objects for kind 0 and Strings for the other kinds. selection must hold
 * a non-null value of the matching type, because every branch casts it with `as`, and a null or
 * other type throws at that cast.
 */
class ResourceItemContent2(
    val items: List<Any>,
    val kind: Int,
    val selection: androidx.compose.runtime.f0_2<Any?>
) : Function4<Any, Any, Any, Any, Any> {

    /**
     * The four arguments arrive untyped and are cast in each branch: a scope, a boxed Int index,
     * the composer and a boxed Int of change bits. Every branch returns Unit.
     */
    override fun invoke(scopeArg: Any, indexArg: Any, composerArg: Any, changedArg: Any): Any {
        // boxScope supplies align for the label strip in kind 0 and for the frame in kind 1.
        // baseModifier starts most of the modifier chains below.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val baseModifier = o0.m_2.a
        return when (kind) {
            0 -> {
                val itemScope = scopeArg as L.j_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.p_2
                // When the 0x70 bits of changed are all clear, the index bit is filled in: 32 if
                // e(index) reports true, else 16. Example: changed 0 gives flags 16 or 32, and
                // neither ANDed with 0x2d1 equals 144, so the entry is built. Changed 144 already
                // has 0x10 set, so flags stays 144, which matches and may skip when x() allows.
                val flags = if ((changed and 0x70) == 0) {
                    changed or (if (composerImpl.e(index)) 32 else 16)
                } else { changed }
                // Skip when nothing changed and the composer allows skipping
                if ((flags and 0x2d1) == 144 && composerImpl.x()) {
                    // On this path none of the code below runs, so no click handler or modifier is
                    // rebuilt for this entry.
                    composerImpl.N()
                } else {
                    // index must be within items, and the element there must be a Resource.
                    val resource = items[index] as Resource
                    val size = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.k(baseModifier, 81),
                        102
                    )
                    // a_2.N receives the size chain, a flag saying whether this resource's type
                    // equals the selected one's, and ConditionalModifiers.selectedResource.
                    // Equality is on type alone, so every entry sharing the selected type matches.
                    // SwitchLambda is created anew on each pass that is not skipped.
                    val itemModifier = androidx.compose.foundation.a_2.e(
                        a.a_2.N(size, (selection.value as Resource).type == resource.type, ConditionalModifiers.selectedResource),
                        false, null,
                        SwitchLambda(20, resource, selection),
                        7
                    )
                    // The policy, the key P and the locals from m() are read before X() runs and
                    // are written only after the node step.
                    val boxPolicy = I.r_2.d(o0.c_2.a, false)
                    val boxKey = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxModifier = o0.a_2.d(composer, itemModifier)
                    val createNode = M0.i_2.b
                    composerImpl.X()
                    // O chooses between l(createNode), which receives the factory M0.i_2.b, and
                    // h0(). The same fork repeats for every nested node in this file.
                    if (composerImpl.O) {
                        composerImpl.l(createNode)
                    } else {
                        composerImpl.h0()
                    }
                    val setPolicy = M0.i_2.e
                    // Policy, locals, key and modifier are written in this fixed order. Kinds 0
                    // and 1 keep the setter fields in locals and reuse them for their nested
                    // nodes.
                    androidx.compose.runtime.w_2.w(composer, boxPolicy, setPolicy)
                    val setLocals = M0.i_2.d
                    androidx.compose.runtime.w_2.w(composer, boxLocals, setLocals)
                    val setKey = M0.i_2.f
                    // The key is written only when O is true or when H() returns something other
                    // than the key captured before X().
                    if (composerImpl.O || composerImpl.H() != boxKey) {
                        androidx.camera.core.impl.utils.a_2.u(boxKey, composerImpl, boxKey, setKey)
                    }
                    val setModifier = M0.i_2.c
                    androidx.compose.runtime.w_2.w(composer, boxModifier, setModifier)
                    // The icon comes from resource.icon through E0.c_2.W and has an empty
                    // description string.
                    a.b_2.f(
                        E0.c_2.W(resource.icon, composer, 0), "", null, null,
                        K0.i_2.g, 0.0f, null, composer, 24632, 108
                    )
                    // The strip chain adds 1.0f and 43 to baseModifier. a_2.a then adds a value
                    // built from two colour entries, one from J_2.c(0) and one from the fixed
                    // long, and boxScope.align places the result with o0.c_2.h.
                    val labelSize = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f), 43
                    )
                    val labelModifier = boxScope.align(
                        androidx.compose.foundation.a_2.a(
                            labelSize,
                            androidx.lifecycle.f0_2.p(
                                Z3.p_2.r0(
                                    arrayOf(
                                        v0.q_2(v0.J_2.c(0)),
                                        v0.q_2(v0.J_2.d(4278519045L))
                                    )
                                )
                            ),
                            null, 6
                        ),
                        o0.c_2.h
                    )
                    // The label box repeats the outer box's sequence with its own policy, key,
                    // locals and modifier, but it reuses createNode and the setter fields read
                    // above.
                    val labelPolicy = I.r_2.d(o0.c_2.e, false)
                    val labelKey = composerImpl.P
                    val labelLocals = composerImpl.m()
                    val labelBoxModifier = o0.a_2.d(composer, labelModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(createNode)
                    } else {
                        composerImpl.h0()
                    }
                    androidx.compose.runtime.w_2.w(composer, labelPolicy, setPolicy)
                    androidx.compose.runtime.w_2.w(composer, labelLocals, setLocals)
                    if (composerImpl.O || composerImpl.H() != labelKey) {
                        androidx.camera.core.impl.utils.a_2.u(labelKey, composerImpl, labelKey, setKey)
                    }
                    androidx.compose.runtime.w_2.w(composer, labelBoxModifier, setModifier)
                    // The name text uses v0.q_2.e at L(12). The 200064 and 131026 flags differ
                    // from the other text calls because a style value is passed here.
                    a0.t1_2.b(
                        resource.name, null, v0.q_2.e, j0.c_2.L(12), null, b1.z_2.g, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026
                    )
                    // Two p(true) calls follow, one for each X() block opened in this branch.
                    // Every branch keeps one p(true) per X() block.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                Unit
            }
            1 -> {
                val itemScope = scopeArg as L.j_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.p_2
                val flags = if ((changed and 0x70) == 0) {
                    changed or (if (composerImpl.e(index)) 32 else 16)
                } else { changed }
                // Skip when nothing changed and the composer allows skipping
                if ((flags and 0x2d1) == 144 && composerImpl.x()) {
                    composerImpl.N()
                } else {
                    // ratio must be a String. Outside index 0 it is both the label and the key
                    // into the size tables below.
                    val ratio = items[index] as String
                    // Preview frame width and height for each aspect ratio
                    val frameWidth = when (ratio) {
                        "1:1" -> 17
                        "2:3" -> 17
                        "3:2" -> 22
                        "3:4" -> 17
                        "4:3" -> 23
                        "4:5" -> 17
                        "5:4" -> 22
                        "16:9" -> 23
                        "9:16" -> 13
                        "auto" -> 18
                        else -> 0
                    }
                    // Example: "16:9" gives width 23 and height 13, and "9:16" swaps these to 13
                    // and 23. Any string not listed gives 0 for both.
                    val frameHeight = when (ratio) {
                        "1:1" -> 17
                        "2:3" -> 22
                        "3:2" -> 17
                        "3:4" -> 23
                        "4:3" -> 17
                        "4:5" -> 22
                        "5:4" -> 17
                        "16:9" -> 13
                        "9:16" -> 23
                        "auto" -> 18
                        else -> 0
                    }
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    // The selected test compares the whole ratio string with the selected String,
                    // unlike kind 0's type-only test.
                    val itemModifier = androidx.compose.foundation.layout.a_2.j(
                        a.a_2.N(fill, (selection.value as String) == ratio, ConditionalModifiers.selectedRatio),
                        10
                    )
                    // Kotlin's `or` does not short-circuit, so both g calls run on every pass. A
                    // new ItemClickLambda is built and stored through e0 only when either call
                    // reports true or H() equals k_2.a. Otherwise the handler read from H() is
                    // reused.
                    val inputsChanged = composerImpl.g(selection) or composerImpl.g(ratio)
                    var onClick = composerImpl.H()
                    if (inputsChanged || onClick == androidx.compose.runtime.k_2.a) {
                        onClick = ItemClickLambda(3, ratio, selection)
                        composerImpl.e0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickableModifier = androidx.compose.foundation.a_2.e(itemModifier, false, null, onClick as () -> Unit, 7)
                    val centerHorizontally = o0.c_2.n
                    val columnPolicy = I.z_2.a(I.k_2.c, centerHorizontally, composerImpl, 54)
                    val columnKey = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = o0.a_2.d(composerImpl, clickableModifier)
                    val createNode = M0.i_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(createNode)
                    } else {
                        composerImpl.h0()
                    }
                    val setPolicy = M0.i_2.e
                    androidx.compose.runtime.w_2.w(composerImpl, columnPolicy, setPolicy)
                    val setLocals = M0.i_2.d
                    androidx.compose.runtime.w_2.w(composerImpl, columnLocals, setLocals)
                    val setKey = M0.i_2.f
                    if (composerImpl.O || composerImpl.H() != columnKey) {
                        androidx.camera.core.impl.utils.a_2.u(columnKey, composerImpl, columnKey, setKey)
                    }
                    val setModifier = M0.i_2.c
                    androidx.compose.runtime.w_2.w(composerImpl, columnModifier, setModifier)
                    // Index 0 always shows a fixed icon resource and a fixed label instead of an
                    // outline frame, whatever ratio string sits there. Every other index draws the
                    // frame sized from the tables.
                    if (index == 0) {
                        // Each branch passes its own number to U, 1483593194 here and 1483593701
                        // below. Each U call is paired with the p(false) that ends its branch.
                        composerImpl.U(1483593194)
                        a.b_2.f(
                            E0.c_2.W(2131231497, composerImpl, 0), "", null, null, null,
                            0.0f, null, composerImpl, 56, 124
                        )
                        I.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(baseModifier, 5))
                        a0.t1_2.b(
                            "\u81ea\u52a8", null, v0.q_2.e, j0.c_2.L(12), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composerImpl, 3462, 0, 131058
                        )
                        composerImpl.p(false)
                    } else {
                        composerImpl.U(1483593701)
                        // The frame's holding box is given 23, which equals the largest value in
                        // the size tables.
                        val frameBoxSize = androidx.compose.foundation.layout.c_2.c(baseModifier, 23)
                        val boxPolicy = I.r_2.d(o0.c_2.a, false)
                        val boxKey = composerImpl.P
                        val boxLocals = composerImpl.m()
                        val boxModifier = o0.a_2.d(composerImpl, frameBoxSize)
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(createNode)
                        } else {
                            composerImpl.h0()
                        }
                        androidx.compose.runtime.w_2.w(composerImpl, boxPolicy, setPolicy)
                        androidx.compose.runtime.w_2.w(composerImpl, boxLocals, setLocals)
                        if (composerImpl.O || composerImpl.H() != boxKey) {
                            androidx.camera.core.impl.utils.a_2.u(boxKey, composerImpl, boxKey, setKey)
                        }
                        androidx.compose.runtime.w_2.w(composerImpl, boxModifier, setModifier)
                        // frameWidth goes to c_2.k and frameHeight goes to c_2.c. Both are chained
                        // after baseModifier is aligned with o0.c_2.e in boxScope.
                        val frameModifier = androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.k(boxScope.align(baseModifier, o0.c_2.e), frameWidth),
                            frameHeight
                        )
                        val white = v0.q_2.e
                        // The outline is drawn with a_2.r using 1, the white value and Q.e_2.a(2).
                        // The same white value colours the ratio label below.
                        I.r_2.a(a.a_2.r(frameModifier, 1, white, Q.e_2.a(2)), composerImpl, 0)
                        // This p(true) pairs with the frame box's X() block, so the spacer and
                        // label that follow belong to the column.
                        composerImpl.p(true)
                        I.d_2.b(composerImpl, androidx.compose.foundation.layout.c_2.c(baseModifier, 5))
                        a0.t1_2.b(
                            ratio, null, white, j0.c_2.L(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl, 3456, 0, 131058
                        )
                        composerImpl.p(false)
                    }
                    // This p(true) pairs with the column's X() block and runs on both index paths.
                    composerImpl.p(true)
                }
                Unit
            }
            else -> {
                val itemScope = scopeArg as L.j_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as androidx.compose.runtime.l_2
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as androidx.compose.runtime.p_2
                val flags = if ((changed and 0x70) == 0) {
                    changed or (if (composerImpl.e(index)) 32 else 16)
                } else { changed }
                // Skip when nothing changed and the composer allows skipping
                if ((flags and 0x2d1) == 144 && composerImpl.x()) {
                    composerImpl.N()
                } else {
                    // The text colour and the underline use the same string equality against
                    // items[index]. Only entries equal to the selection get v0.q_2.e and the
                    // underline; all others get the colour built from the fixed long.
                    val txtColor = if ((selection.value as String) == items[index])
                        v0.q_2.e else v0.J_2.d(4288256409L)
                    val centerHorizontally = o0.c_2.n
                    // Unlike kind 1, this click handler is built on every pass that is not
                    // skipped. It receives the whole items list and the index rather than the
                    // element.
                    val clickableModifier = androidx.compose.foundation.a_2.e(
                        baseModifier, false, null,
                        UiActionLambda2(items, index, selection),
                        7
                    )
                    // The column passes I.k_2.b and 48 here, where kind 1 passes I.k_2.c and 54.
                    val columnPolicy = I.z_2.a(I.k_2.b, centerHorizontally, composer, 48)
                    val columnKey = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = o0.a_2.d(composer, clickableModifier)
                    val createNode = M0.i_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(createNode)
                    } else {
                        composerImpl.h0()
                    }
                    // Here the setter fields are read inline instead of into locals, but the order
                    // is still policy, locals, key, modifier.
                    androidx.compose.runtime.w_2.w(composer, columnPolicy, M0.i_2.e)
                    androidx.compose.runtime.w_2.w(composer, columnLocals, M0.i_2.d)
                    val setKey = M0.i_2.f
                    if (composerImpl.O || composerImpl.H() != columnKey) {
                        androidx.camera.core.impl.utils.a_2.u(columnKey, composerImpl, columnKey, setKey)
                    }
                    androidx.compose.runtime.w_2.w(composer, columnModifier, M0.i_2.c)
                    // items[index] is cast to String again for the text, at L(14) rather than the
                    // L(12) used in the other kinds.
                    a0.t1_2.b(
                        items[index] as String, null, txtColor, j0.c_2.L(14), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                    // U(-2141888159) is paired with the p(false) below, which runs whether or not
                    // the underline was drawn.
                    composerImpl.U(-2141888159)
                    // Underline under the selected entry
                    if ((selection.value as String) == items[index]) {
                        I.r_2.a(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.c_2.c(
                                    androidx.compose.foundation.layout.c_2.k(baseModifier, 20), 3
                                ),
                                v0.q_2.e, Q.e_2.a(40)
                            ),
                            composer, 0
                        )
                    }
                    composerImpl.p(false)
                    // This p(true) pairs with the column's X() block, the only X() block in this
                    // branch.
                    composerImpl.p(true)
                }
                Unit
            }
        }
    }
}
