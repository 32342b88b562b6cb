/*
 * Passes the captured arguments in order to ComposeHelper.CountedTextField together with the
 * current composer. Only changed, with bit 0 set, goes through w_2.z, while changedMask is
 * appended unchanged as the final argument. The incoming Int is not forwarded.
 */
package app.ui.lambda

import androidx.compose.runtime.l_2
import app.ui.ComposeHelper
import app.ui.CountedTextField

class TextFieldWithIconLambda(
    val value: String,
    val style: X0.L_2,
    val label: String,
    val alpha: Int,
    val width: Float,
    val hint: String,
    val trailing: () -> Unit,
    val onValueChange: (String) -> Unit,
    val changed: Int,
    val changedMask: Int
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), (l_2, Int) -> Unit {
    override fun invoke(p1: l_2, p2: Int) {
        val change = androidx.compose.runtime.w_2.z(changed or 1)
        ComposeHelper.CountedTextField(
            value,
            style,
            label,
            alpha,
            width,
            hint,
            trailing,
            onValueChange,
            p1,
            change,
            changedMask
        )
    }
}
