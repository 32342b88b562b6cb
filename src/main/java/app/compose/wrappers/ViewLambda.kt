/*
 * Packages seven unrelated two-argument callbacks behind one class, chosen by kind and fed from
 * three untyped slots. Kinds 0, 2 and the fallback are composable bodies gated by K on the changed
 * bits. Kind 5 builds a modifier, measure policy and locals and writes them through w_2.w before
 * running third. Kind 1 feeds a scroll position into a ScrollingLogic and keeps a running total,
 * and kinds 3 and 4 write Compose state and then act on the result.
 */
package app.compose.wrappers

import C.p0_2
import E.b1_2
import E.e1_2
import E.*
import N0.k0_2
import N0.y0_2
import a0.H0_2
import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.*
import androidx.compose.ui.platform.AndroidComposeView
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import util.DateUtils as TimeFormat

/**
 * Two-argument callback whose behaviour is selected by [kind].
 */
class ViewLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                // shouldRun is false only when the two low bits of changed equal 2: changed 2 or 6
                // give false, while 0, 1, 3 and 7 give true. Bit 0 alone is K's first argument,
                // and when K returns false N runs instead of the content.
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.K(changed and 1, shouldRun)) {
                    val scope = third as E.i_2
                    val style = first as D.c_2
                    val content = k0.e_2.e(1156688164, p0_2(1, scope, style), composerImpl)
                    D.v_2.a(style, second as o0.p_2, content, composerImpl, 384)
                } else {
                    composerImpl.N()
                }
            }
            1 -> {
                val value = (param1 as Number).toFloat()
                (param2 as Number).toFloat()
                // Applies the change since the last value and adds what was consumed.
                val previous = first as Ref.FloatRef
                // param2 is ignored. With previous 10 and value 25, delta is 15; if the chain
                // returns 12 consumed, previous becomes 22, so the 3 left over is included again
                // in the next call's delta.
                val delta = value - previous.element
                val logic = second as androidx.compose.foundation.gestures.ScrollingLogic
                val offset = logic.g(logic.c(delta))
                val target = (third as b1_2).a
                val consumed = logic.c(logic.f(e1_2.a(target, target.j, offset, 1)))
                previous.element += consumed
            }
            2 -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.K(1 and changed, shouldRun)) {
                    y0_2.a(first as AndroidComposeView, second as k0_2, third as k0.d_2, composerImpl, 0)
                } else {
                    composerImpl.N()
                }
            }
            3 -> {
                val name = param1 as String
                val duration = (param2 as Number).toInt()
                // audioName and audioDuration are updated before the result check, so they change
                // even when second is null and nothing is returned.
                val activity = first as AINumberCloneActivity
                (activity.audioName as R0_2<Any?>).value = name
                (activity.audioDuration as N0_2).t(duration)
                val date = TimeFormat.format(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss")
                val resultActivity = second as Activity?
                if (resultActivity != null) {
                    val intent = Intent()
                    intent.putExtra("audio_name", name)
                    // audio_url is read from the third state at this moment, not captured at
                    // construction, and a non-String value there throws.
                    intent.putExtra("audio_url", (third as f0_2<Any?>).value as String)
                    intent.putExtra("audio_duration", duration)
                    intent.putExtra("audio_date", date)
                    // -1 is Activity.RESULT_OK, so the caller receives the four extras and the
                    // result activity then finishes.
                    resultActivity.setResult(-1, intent)
                    resultActivity.finish()
                }
            }
            4 -> {
                val index = (param1 as Number).toInt()
                val resolution = param2 as String
                ((second as d0_2) as N0_2).t(index)
                (third as f0_2<Any?>).value = resolution
                (first as (Any?, Any?) -> Any?).invoke(index, resolution)
            }
            5 -> {
                val composer = param1 as Composer
                // Skip when nothing changed and the composer allows skipping.
                if (((param2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as p_2
                    if (composerImpl.x()) {
                        composerImpl.N()
                        return Unit
                    }
                }
                val layoutModifier = androidx.compose.ui.layout.a_2.c(o0.m_2.a, "Container")
                // N0.u_2 gets f0_2's class, the first state, and the name and JVM signature of its
                // value getter. H0_2 combines that with the c0_2 from second.
                val valueRef = N0.u_2(0, 1, f0_2::class.java, first as f0_2<Any?>, "value", "getValue()Ljava/lang/Object;")
                val drawModifier = androidx.compose.ui.draw.a_2.c(layoutModifier, H0_2(0, valueRef, second as I.c0_2))
                val measurePolicy = I.r_2.d(o0.c_2.a, true)
                val composerImpl = composer as p_2
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val modifier = o0.a_2.d(composer, drawModifier)
                val factory = M0.i_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.h0()
                }
                // measurePolicy, locals and modifier each go through w_2.w with their own M0.i_2
                // key.
                w_2.w(composer, measurePolicy, M0.i_2.e)
                w_2.w(composer, locals, M0.i_2.d)
                val setKeyHash = M0.i_2.f
                // keyHash is written when O is true or when H() differs from the value read before
                // X.
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    androidx.camera.core.impl.utils.a_2.u(keyHash, composerImpl, keyHash, setKeyHash)
                }
                w_2.w(composer, modifier, M0.i_2.c)
                (third as (Any?, Any?) -> Any?).invoke(composer, 0)
                composerImpl.p(true)
            }
            else -> {
                val composer = param1 as Composer
                val changed = (param2 as Number).toInt()
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as p_2
                if (composerImpl.K(1 and changed, shouldRun)) {
                    // third must be an Array. j1.a_2.b receives a same-length copy, so writes to
                    // the array it receives never reach the stored one.
                    val args = Arrays.copyOf(third as Array<Any?>, (third as Array<Any?>).size)
                    j1.a_2.b(first as String, second as String, composerImpl, args)
                } else {
                    composerImpl.N()
                }
            }
        }
        return Unit
    }
}
