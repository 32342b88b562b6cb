/*
 * Six shared instances of one composable lambda class, where variant picks what is drawn. The
 * choices are a fixed prompt asking for text to translate, nothing, an image-example tag, or one
 * of two drawable icons. Variant 3, variant 5 and any other value draw audio_down with the same
 * extra arguments, while 4 draws audio_down2 with none. Every drawing branch uses the standard
 * skip check on the changed bits masked by 11.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import com.dallezo.yixiao.aimagictools.R
import v0.*

/**
 * Composable content lambdas; [variant] selects which content is drawn.
 */
class SampleContentLambda(private val variant: Int) :
    Function2<Composer, Int, kotlin.Unit> {
    // The companion instances are created once, when the class is initialised, and reused by every
    // caller. Four of them are also exposed as static fields to Java callers through JvmField.
    companion object {
        val translateScreenContent = SampleContentLambda(0)
        val emptyContent = SampleContentLambda(1)
        @JvmField val imageExampleContent = SampleContentLambda(2)
        @JvmField val iconButtonContent = SampleContentLambda(3)
        @JvmField val iconContent = SampleContentLambda(4)
        @JvmField val defaultIconContent = SampleContentLambda(5)
    }
    override fun invoke(
        p1: Composer,
        p2: Int
    ) = when (variant) {
        0 -> {
            if (p2 and 11 != 2 || !p1.skipping) {
                val fontSize = j0.c_2.L(14)
                a0.t1_2.b(
                    "请输入您要翻译的文本", null,
                    v0.J_2.d(4288256409L), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, p1, 3462, 0, 131058
                )
            } else { p1.skipToGroupEnd() }
        }
        1 -> {
            // Variant 1 draws nothing. It only skips the group when allowed and then returns Unit.
            if (p2 and 11 == 2 && p1.skipping) {
                p1.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            if (p2 and 11 != 2 || !p1.skipping) {
                val textColor = v0.q_2.e
                val fontSize = j0.c_2.L(13)
                val fontWeight = b1.z_2.f
                a0.t1_2.b(
                    "图片示例",
                    androidx.compose.foundation.layout.a_2.k(a.a_2.r(o0.m_2.a, 1f, textColor, Q.e_2.a(18f)), 10f, 3f),
                    textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1,
                    200070, 0, 131024
                )
            } else { p1.skipToGroupEnd() }
        }
        3 -> {
            if (p2 and 11 != 2 || !p1.skipping) {
                a.b_2.f(
                    E0.c_2.W(R.drawable.audio_down, p1, 0), null,
                    androidx.compose.foundation.layout.a_2.n(o0.m_2.a, 15f, 0.0f, 0.0f, 0.0f, 14), null,
                    null, 0.0f, null, p1, 440, 120
                )
            } else { p1.skipToGroupEnd() }
        }
        4 -> {
            if (p2 and 11 != 2 || !p1.skipping) {
                a.b_2.f(
                    E0.c_2.W(R.drawable.audio_down2, p1, 0), null, null, null, null, 0.0f, null, p1, 56, 124
                )
            } else { p1.skipToGroupEnd() }
        }
        else -> {
            // The fallback draws exactly what variant 3 draws, so defaultIconContent and
            // iconButtonContent look the same.
            if (p2 and 11 != 2 || !p1.skipping) {
                a.b_2.f(
                    E0.c_2.W(R.drawable.audio_down, p1, 0), null,
                    androidx.compose.foundation.layout.a_2.n(o0.m_2.a, 15f, 0.0f, 0.0f, 0.0f, 14), null,
                    null, 0.0f, null, p1, 440, 120
                )
            } else { p1.skipToGroupEnd() }
        }
    }
}
