/*
 * Builds an o1.j_2 from one Long that packs two Ints: the scaled width minus offsetX in the upper
 * 32 bits, and half the height minus offsetX in the lower 32 bits.
 */
package app.ui.lambda

import androidx.compose.runtime.State as g1

class OffsetScaleLambda(
    val factor: Float,
    val offsetX: Float,
    val height: Float,
    val widthState: g1<Float>
) : kotlin.jvm.internal.Lambda<o1.j_2>(1), (o1.c_2) -> o1.j_2 {
    override fun invoke(p1: o1.c_2): o1.j_2 {
        val widthPx = (widthState.value * factor - offsetX).toInt().toLong() shl 32
        val heightPx = (height / 2.0f - offsetX).toInt()
        // The 0xFFFFFFFF mask stops a negative lower value from sign-extending into the upper
        // half. For example, -1 is stored as 0x00000000FFFFFFFF.
        return o1.j_2(widthPx or (heightPx.toLong() and 0xFFFFFFFFL))
    }
}
