/*
 * Calls CommonComposables.SizedText again with the captured arguments and the current composer. In
 * place of the incoming Int, it passes the w_2.z result for changed with bit 0 set.
 */
package app.ui.lambda

import androidx.compose.runtime.l_2
import app.ui.common.CommonComposables

class SizedTextLambda(
    val size: Float,
    val textStyle: o0.p_2,
    val text: X0.L_2,
    val color: Long,
    val spacing: Float,
    val changed: Int
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), (l_2, Int) -> Unit {
    override fun invoke(p1: l_2, p2: Int) {
        val change = androidx.compose.runtime.w_2.z(changed or 1)
        CommonComposables.SizedText(size, textStyle, text, color, spacing, p1, change)
    }
}
