/*
 * A two-argument composable callback that passes its stored modifier, both slots and flags, along
 * with the current composer, to one of two composables chosen by selector. The incoming Int is
 * never passed on.
 */
package app.ui.lambda

import androidx.compose.runtime.l_2
import app.ui.common.CommonComposables
import app.ui.listen.ListenComposables

class ComposeCallLambda(
    val modifier: o0.p_2,
    val firstSlot: z0.b_2,
    val secondSlot: z0.b_2,
    val flags: Int,
    val changed: Int,
    val selector: Int
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2), (l_2, Int) -> Unit {
    override fun invoke(p1: l_2, p2: Int) {
        when (selector) {
            0 -> {
                // The last argument is the w_2.z result for changed with bit 0 set. Selector 0
                // goes to Listen, and any other value goes to BindNewOrLogin with the same
                // arguments.
                val change = androidx.compose.runtime.w_2.z(changed or 1)
                ListenComposables.Listen(modifier, firstSlot, secondSlot, flags, p1, change)
            }
            else -> {
                val change = androidx.compose.runtime.w_2.z(changed or 1)
                CommonComposables.BindNewOrLogin(modifier, firstSlot, secondSlot, flags, p1, change)
            }
        }
    }
}
