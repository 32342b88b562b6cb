/*
 * Adapts a two-argument content function into a callback whose integer kind picks the behaviour.
 * Kind 0 casts its arguments to a String and a SceneData and passes them straight through. Kinds 1
 * and 2 take a composer and an int of flags. They either call N() in place of the content or call
 * the content with the composer and 0. Kind 2 first runs the node set-up sequence below.
 */
package app.ui.callbacks

import I.r_2
import M0.i_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.H
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.X
import androidx.compose.runtime.h0
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.x
import com.ql.recovery.bean.SceneData
import o0.c_2
import o0.m_2

class ComposeSlotLambda(private val content: (Any?, Any?) -> Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val scene = p1 as String
                val index = p2 as SceneData
                content.invoke(scene, index)
                return Unit
            }
            1 -> {
                val composer = p1 as l_2
                val changed = (p2 as Number).toInt()
                // The test reads only the low two bits of changed. With changed 6, 6 and 3 = 2, so
                // x() is consulted and N() runs if it returns true. With changed 3 the result is
                // 3, so the content runs. Content is always given 0 as its own flags.
                if ((changed and 3) == 2 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    content.invoke(composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = p1 as l_2
                val flags = (p2 as Number).toInt()
                if ((flags and 3) == 2 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    // Emits a layout node with the "Container" layout id and places the content inside it.
                    val modifier = androidx.compose.ui.layout.a_2.c(
                        m_2.a,
                        "Container",
                    )
                    val modParam = r_2.d(c_2.a, true)
                    val composerImpl = composer as p_2
                    val hashCode = composerImpl.P
                    val runtimeFlag = composerImpl.m()
                    val outerModifier = o0.a_2.d(composer, modifier)
                    val setters = i_2.b
                    // These calls run in a fixed order. X() comes first, then l(setters) when O is
                    // true or h0() otherwise, then the w_2.w writes and the key check. The content
                    // runs next, and p(true) is called only after it.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(setters)
                    } else {
                        composerImpl.h0()
                    }
                    w_2.w(composer, modParam, i_2.e)
                    w_2.w(composer, runtimeFlag, i_2.d)
                    val setCompositeKey = i_2.f
                    // hashCode is the P value read before X(). The a_2.u write runs when O is true
                    // or H() no longer equals it. For example, P 42 with H() 17 triggers it, while
                    // 42 and 42 with O false does not.
                    if (composerImpl.O || composerImpl.H() != hashCode) {
                        androidx.camera.core.impl.utils.a_2.u(hashCode, composerImpl, hashCode, setCompositeKey)
                    }
                    w_2.w(composer, outerModifier, i_2.c)
                    content.invoke(composer, 0)
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
