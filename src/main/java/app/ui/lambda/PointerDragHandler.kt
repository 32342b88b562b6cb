/*
 * A PointerInputEventHandler that returns at once while enabledState is false. Otherwise it hands
 * E.X0_2.b a configuration that carries a DragProgressHandler bound to progressState.
 */
package app.ui.lambda

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class PointerDragHandler(
    val enabledState: androidx.compose.runtime.f0_2<Boolean>,
    val threshold: Float,
    val progressState: androidx.compose.runtime.c0_2
) : PointerInputEventHandler {
    override suspend fun G0.w_2.invoke() {
        if (!enabledState.value) return
        // threshold becomes the totalWidth divisor inside DragProgressHandler, so each reported
        // value is scaled by it before it is added to progressState.
        val dragHandler = DragProgressHandler(progressState, threshold)

        E.X0_2.b(
            this,
            E.G_2(
                E.D_2.e,
                kotlin.jvm.internal.B_2(),
                null,
                E.E_2(E.e_2.d, 0),
                dragHandler,
                E.D_2.d,
                E.F_2(E.D_2.c, 0),
                null,
            ),
        )
    }
}
