/*
 * Passes each captured argument unchanged, in declaration order, to
 * ComposeHelper.ClearableTextField together with the current composer. The incoming Int is
 * replaced by the w_2.z result for changed with bit 0 set, so every invocation repeats the same
 * call with the values captured at construction.
 */
package app.ui.lambda

import androidx.compose.runtime.l_2
import app.ui.ComposeHelper
import app.ui.ClearableTextField

class TextFieldLambda(
    val modifier: o0.p_2,
    val value: String,
    val style: X0.L_2,
    val label: String,
    val alpha: Float,
    val leading: (l_2, Int) -> Unit,
    val count: Int?,
    val onValueChange: (String) -> Unit,
    val changed: Int
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), (l_2, Int) -> Unit {
    override fun invoke(p1: l_2, p2: Int) {
        val change = androidx.compose.runtime.w_2.z(changed or 1)
        ComposeHelper.ClearableTextField(
            modifier,
            value,
            style,
            label,
            alpha,
            leading,
            count,
            onValueChange,
            p1,
            change
        )
    }
}
