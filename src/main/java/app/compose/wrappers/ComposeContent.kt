/*
 * Packs one of four composable calls and its arguments into a function of (Composer, Int). Each
 * public constructor fixes kind and spreads its arguments over the untyped slots first to fifth,
 * plus flag and changed. invoke casts arg1 to Composer, derives flags from changed, and passes the
 * slots, cast back to their types, to the call that kind selects.
 */
package app.compose.wrappers

import a0.x0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import kotlin.jvm.internal.Lambda

/**
 * Restartable composable content whose target is selected by [kind].
 */
class ComposeContent private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val flag: Boolean,
    @JvmField val changed: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Kind 1 stores enabled in flag, colors in fourth and interactionSource in fifth, which is the
     * order branch 1 reads them back in.
     */
    constructor(
        state: W0.a_2,
        onClick: () -> Any?,
        modifier: o0.p_2,
        enabled: Boolean,
        colors: a0.n_2,
        interactionSource: G.l_2,
        changed: Int
    ) : this(1, state, onClick, modifier, colors, interactionSource, enabled, changed)

    constructor(
        label: String,
        enabled: Boolean,
        colors: D.c_2,
        modifier: o0.p_2,
        icon: (Any?, Any?, Any?) -> Any?,
        onClick: () -> Any?,
        changed: Int
    ) : this(0, label, colors, modifier, icon, onClick, enabled, changed)

    constructor(
        content: k0.d_2,
        content1: k0.d_2,
        content2: k0.d_2,
        content3: k0.d_2,
        enabled: Boolean,
        onClick: () -> Any?,
        changed: Int
    ) : this(2, content, content1, content2, content3, onClick, enabled, changed)

    /**
     * Kind 3 stores label in first, enter in second and modifier in third, and the else branch of
     * invoke reorders them into modifier, enter, exit, label.
     */
    constructor(
        visible: Boolean,
        modifier: o0.p_2,
        enter: x.D_2,
        exit: x.E_2,
        label: String,
        content: k0.d_2,
        changed: Int
    ) : this(3, label, enter, modifier, exit, content, visible, changed)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        (arg2 as Number).toInt()
        // arg2 is only checked to be a Number. flags always come from the changed captured at
        // construction, with its low bit forced on, so changed 0 becomes w_2.z(1).
        val flags = w_2.z(changed or 1)
        when (kind) {
            0 -> D.v_2.b(
                first as String,
                flag,
                second as D.c_2,
                third as o0.p_2,
                fourth as (Any?, Any?, Any?) -> Any?,
                fifth as () -> Any?,
                composer,
                flags
            )
            1 -> a0.o_2.c(
                first as W0.a_2,
                second as () -> Any?,
                third as o0.p_2,
                flag,
                fourth as a0.n_2,
                fifth as G.l_2,
                composer,
                flags
            )
            2 -> x0_2.c(
                first as k0.d_2,
                second as k0.d_2,
                third as k0.d_2,
                fourth as k0.d_2,
                flag,
                fifth as () -> Any?,
                composer,
                flags
            )
            else -> androidx.compose.animation.b_2.b(
                flag,
                third as o0.p_2,
                second as x.D_2,
                fourth as x.E_2,
                first as String,
                fifth as k0.d_2,
                composer,
                flags
            )
        }
        return Unit
    }
}
