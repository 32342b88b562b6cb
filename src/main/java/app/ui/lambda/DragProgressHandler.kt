/*
 * Turns the packed value in p2 into a step of progressState, scaled by totalWidth and passed
 * through j0.c_2.o with 0.0f and 1.0f.
 */
package app.ui.lambda

import androidx.compose.runtime.L0_2
import androidx.compose.runtime.*
import u0.*

class DragProgressHandler(
    val progressState: androidx.compose.runtime.c0_2,
    val totalWidth: Float
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), (G0.s, u0.b_2) -> Unit {
    override fun invoke(p1: G0.s, p2: u0.b_2) {
        val dragDelta = p2.a shr 32
        // The upper 32 bits of p2.a hold a Float's bit pattern. For example, a decoded 50f with
        // totalWidth 200 adds 0.25f before j0.c_2.o is applied.
        val progressDelta = java.lang.Float.intBitsToFloat(dragDelta.toInt()) / totalWidth
        val state = progressState as L0_2
        state.t(j0.c_2.o(state.s() + progressDelta, 0.0f, 1.0f))
    }
}
