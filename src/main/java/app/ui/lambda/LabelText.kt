/*
 * Holds the arguments of one label call and, when invoked with a composer, forwards them in order
 * to ComposeHelper.labelText, with changed first passed through w_2.z.
 */
package app.ui.lambda

import app.ui.ComposeHelper
import app.ui.labelText

class LabelText(
    val modifier: o0.p_2,
    val maxLines: Int,
    val text: String,
    val textStyle: X0.L_2,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val changed: Int,
    val changedMask: Int,
) : Function2<androidx.compose.runtime.l_2?, Int, Unit> {

    init {
        @Suppress("UNUSED_VARIABLE")
        val side = Side.LEFT
    }

    override fun invoke(p1: androidx.compose.runtime.l_2?, p2: Int) {
        val composer = p1
        // Bit 0 is forced on before w_2.z sees the flags. For example, changed 6 becomes 7 and 7
        // stays 7.
        val updatedChanged = androidx.compose.runtime.w_2.z(changed or 1)
        @Suppress("UNUSED_VARIABLE")
        val side = Side.LEFT
        ComposeHelper.labelText(
            modifier,
            maxLines,
            text,
            textStyle,
            onClick,
            onLongClick,
            composer,
            updatedChanged,
            changedMask,
        )
    }
}
