/*
 * Holds a modifier, painter, text style and size and, when invoked with a composer, forwards them
 * to ComposeHelper.painterBox, using changedMask, with bit 0 set and passed through w_2.z, as the
 * changed flags.
 */
package app.ui.lambda

import app.ui.ComposeHelper
import app.ui.painterBox

class PainterBox(
    val modifier: o0.p_2,
    val painter: A0.g_2,
    val textStyle: X0.L_2,
    val size: Float,
    val changedMask: Int,
) : Function2<androidx.compose.runtime.l_2?, Int, Unit> {

    init {
        @Suppress("UNUSED_VARIABLE")
        val side = Side.LEFT
    }

    override fun invoke(p1: androidx.compose.runtime.l_2?, p2: Int) {
        val composer = p1
        // The flags here come from changedMask, so a mask of 4 is passed to w_2.z as 5.
        val updatedChanged = androidx.compose.runtime.w_2.z(changedMask or 1)
        @Suppress("UNUSED_VARIABLE")
        val side = Side.LEFT
        ComposeHelper.painterBox(
            modifier,
            painter,
            textStyle,
            size,
            composer,
            updatedChanged,
        )
    }
}
