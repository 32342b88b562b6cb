/*
 * Emits text through a0.t1_2.b, using the style from j0.c_2.L(13) and the colour from
 * v0.J_2.d(4288256409L), unless p2 and the composer lead to a call to N instead. The three
 * selector branches differ only in how far changed is shifted when the flags are built: 9 bits for
 * selector 0 and 6 bits otherwise.
 */
package app.ui.lambda

import androidx.compose.runtime.*
import androidx.compose.runtime.l_2

class TextLabelLambda(
    val text: String,
    val changed: Int,
    val selector: Int,
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), (l_2, Int) -> Unit {
    override fun invoke(p1: l_2, p2: Int) {
        when (selector) {
            0 -> {
                // N is called only when p2 masked with 0xb equals exactly 2 and x() returns true.
                // For example, p2 = 6 masks to 2 and may skip, while p2 = 10 masks to 10 and
                // always composes.
                if ((p2 and 0xb) == 2 && (p1 as androidx.compose.runtime.p_2).x()) {
                    (p1 as androidx.compose.runtime.p_2).N()
                } else {
                    val textStyle = j0.c_2.L(13)
                    val color = v0.J_2.d(4288256409L)
                    // For example, changed = 0x400 shifted right by 9 gives 2, which survives the
                    // 0xE mask, so flags becomes 0xd82.
                    val flags = ((changed shr 9) and 0xE) or 0xd80
                    a0.t1_2.b(
                        text, null, color, textStyle, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        p1, flags, 0, 131058
                    )
                }
            }
            1 -> {
                if ((p2 and 0xb) == 2 && (p1 as androidx.compose.runtime.p_2).x()) {
                    (p1 as androidx.compose.runtime.p_2).N()
                } else {
                    val textStyle = j0.c_2.L(13)
                    val color = v0.J_2.d(4288256409L)
                    // This works like selector 0 but shifts by 6. For example, changed = 0x40
                    // gives 1, which the 0xE mask clears, so flags stays 0xd80.
                    val flags = ((changed shr 6) and 0xE) or 0xd80
                    a0.t1_2.b(
                        text, null, color, textStyle, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        p1, flags, 0, 131058
                    )
                }
            }
            else -> {
                if ((p2 and 0xb) == 2 && (p1 as androidx.compose.runtime.p_2).x()) {
                    (p1 as androidx.compose.runtime.p_2).N()
                } else {
                    val textStyle = j0.c_2.L(13)
                    val color = v0.J_2.d(4288256409L)
                    // This is identical to the selector 1 branch, so every selector other than 0
                    // behaves the same way.
                    val flags = ((changed shr 6) and 0xE) or 0xd80
                    a0.t1_2.b(
                        text, null, color, textStyle, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        p1, flags, 0, 131058
                    )
                }
            }
        }
    }
}
