/*
 * Bundles one of seventeen numbered composable calls, or a fallback for any other kind, with up to
 * four arguments into a function of (Composer, Int). Storage is generic: constructors set kind and
 * fill first to fourth plus changed, and the two six-argument constructors let callers pick kind
 * directly, so a caller must put each value in the slot its branch casts. invoke casts arg1 to
 * Composer and, except in kind 12, computes flags from the stored changed, then calls the selected
 * activity, screen or library function with the slots cast back. A mismatched slot fails with
 * ClassCastException only when invoked.
 */
package app.compose.wrappers

import a0.F_2
import a0.M0_2
import a0.U0_2
import a0.l0_2
import a0.v1_2
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.g1
import androidx.compose.runtime.w_2
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.SceneData
import home.HomeScreen
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty0
import widgets.ListContent
import widgets.StateContent
import widgets.TemplateActions

/**
 * Restartable screen content whose target is selected by [kind].
 */
class ScreenLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val changed: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Kind 12 puts the three lists in second to fourth, and changed is later handed to ListContent
     * as is rather than turned into flags.
     */
    constructor(state: g1, changed: Int, list: List<*>, list1: List<*>, list2: List<*>) :
        this(12, state, list, list1, list2, changed)

    /**
     * Kinds 4, 6 and 9 share the layout activity, model, text, callback and differ only in the
     * activity type, which also picks the constructor overload.
     */
    constructor(activity: AIVideoActivity, model: AIViewModel, text: String, onChange: (Any?) -> Any?, changed: Int) :
        this(4, activity, model, text, onChange, changed)

    constructor(activity: AIVideoMultipleActivity, model: AIViewModel, text: String, onChange: (Any?) -> Any?, changed: Int) :
        this(6, activity, model, text, onChange, changed)

    constructor(activity: AIVideoStartEndActivity, model: AIViewModel, text: String, onChange: (Any?) -> Any?, changed: Int) :
        this(9, activity, model, text, onChange, changed)

    /**
     * Parameters two and three arrive as third and second and are stored swapped. When fourth is a
     * function, Kotlin overload resolution prefers this constructor over the Any? one below, so
     * the same positional call lands its second and third arguments in different slots.
     */
    constructor(first: Any?, third: Any?, second: Any?, fourth: Function<*>, changed: Int, kind: Int) :
        this(kind, first, second, third, fourth, changed)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changed: Int, kind: Int) :
        this(kind, first, second, third, fourth, changed)

    /**
     * Kind 15 keeps node in first and action in second, and branch 15 hands them to M0_2.b as
     * action then node.
     */
    constructor(action: () -> Any?, node: l0_2, shape: y.c_2, content: k0.d_2, changed: Int) :
        this(15, node, action, shape, content, changed)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        // Apart from kind 12, arg2 is only cast to Number and dropped, so the flags used depend on
        // construction time alone.
        when (kind) {
            0 -> {
                (arg2 as Number).toInt()
                // The low bit is forced before w_2.z, so changed 4 becomes w_2.z(5) and changed 0
                // becomes w_2.z(1).
                val flags = w_2.z(1 or changed)
                D.v_2.d(first as D.h_2, second as () -> Any?, third as o0.p_2, fourth as E.i_2, composer, flags)
            }
            1 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                (first as AIDancingActivity).ResultPreview(second as Uri, third as String, fourth as SceneData, composer, flags)
            }
            2 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                // TemplateContent takes the SceneData before the callback, so third is passed
                // ahead of second.
                AIImageTemplateActivity.TemplateContent(
                    first as AIImageTemplateActivity,
                    third as SceneData,
                    second as () -> Any?,
                    fourth as TemplateActions,
                    composer,
                    flags
                )
            }
            3 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                (first as AIVideoActivity).OptionsPanel(
                    second as (Any?) -> Any?,
                    third as (Any?) -> Any?,
                    fourth as (Any?, Any?, Any?) -> Any?,
                    composer,
                    flags
                )
            }
            4 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                // PromptInput is called on the class with the activity as its first argument,
                // whereas OptionsPanel in kind 3 is a member call on first.
                AIVideoActivity.PromptInput(
                    first as AIVideoActivity,
                    second as AIViewModel,
                    third as String,
                    fourth as (Any?) -> Any?,
                    composer,
                    flags
                )
            }
            5 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                (first as AIVideoMultipleActivity).OptionsPanel(
                    second as F0.h_2,
                    third as (Any?) -> Any?,
                    fourth as (Any?, Any?, Any?) -> Any?,
                    composer,
                    flags
                )
            }
            6 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                AIVideoMultipleActivity.PromptInput(
                    first as AIVideoMultipleActivity,
                    second as AIViewModel,
                    third as String,
                    fourth as (Any?) -> Any?,
                    composer,
                    flags
                )
            }
            // second reaches ImageInput uncast, so any value stored there is accepted at this
            // point.
            7 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(changed or 1)
                (first as AIVideoMultipleActivity).ImageInput(second, third as String, fourth as (Any?) -> Any?, composer, flags)
            }
            8 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                (first as AIVideoStartEndActivity).OptionsPanel(
                    second as (Any?) -> Any?,
                    third as (Any?) -> Any?,
                    fourth as (Any?, Any?) -> Any?,
                    composer,
                    flags
                )
            }
            9 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                AIVideoStartEndActivity.PromptInput(
                    first as AIVideoStartEndActivity,
                    second as AIViewModel,
                    third as String,
                    fourth as (Any?) -> Any?,
                    composer,
                    flags
                )
            }
            10 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(changed or 1)
                (first as AIVideoStartEndActivity).ImageInput(second, third as String, fourth as (Any?) -> Any?, composer, flags)
            }
            11 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                // In kind 11 the text sits in second and the model in third, the reverse of kinds
                // 4, 6 and 9.
                AIVideoTextActivity.PromptInput(
                    first as AIVideoTextActivity,
                    second as String,
                    third as AIViewModel,
                    fourth as (Any?) -> Any?,
                    composer,
                    flags
                )
            }
            12 -> {
                // Skip when nothing changed and the composer allows skipping.
                if (((arg2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return Unit
                    }
                }
                // Wraps StateContent over the g1 state and ListContent over changed and the three
                // lists, each with a fixed key, then passes both to a0.c_2.b with null between
                // them and 390 as its last argument.
                a0.c_2.b(
                    k0.e_2.b(composer, 128607449, StateContent(first as g1, 1)),
                    null,
                    k0.e_2.b(composer, 572430811, ListContent(changed, second as List<*>, third as List<*>, fourth as List<*>)),
                    composer,
                    390
                )
            }
            13 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                HomeScreen.Content(first as I.c0_2, second as MainViewModel, third as A0.M_2, fourth as (Any?) -> Any?, composer, flags)
            }
            14 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                F_2.a(first as a0.q_2, second as U0_2, third as v1_2, fourth as k0.d_2, composer, flags)
            }
            15 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                M0_2.b(second as () -> Any?, first as l0_2, third as y.c_2, fourth as k0.d_2, composer, flags)
            }
            16 -> {
                (arg2 as Number).toInt()
                val flags = w_2.z(1 or changed)
                // The lazy-layout call takes modifier from third before the K_2 value from second.
                androidx.compose.foundation.lazy.layout.j_2.e(
                    first as KProperty0<*>,
                    third as o0.p_2,
                    second as androidx.compose.foundation.lazy.layout.K_2,
                    fourth as (Any?, Any?) -> Any?,
                    composer,
                    flags
                )
            }
            else -> {
                (arg2 as Number).toInt()
                // Here the low bit is set on the result of w_2.z, not on its input: changed 0
                // gives w_2.z(0) or 1.
                val flags = w_2.z(changed) or 1
                (first as k0.d_2).f(second, third, fourth, composer, flags)
            }
        }
        return Unit
    }
}
