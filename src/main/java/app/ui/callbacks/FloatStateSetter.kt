/*
 * Pushes a numeric value into a float state holder. p1 must be a Number; it is converted with
 * toFloat, so an Int 3 becomes 3.0f, and passed to the state's t method. All four case branches
 * run these same steps and return Unit.
 */
package app.ui.callbacks

import androidx.compose.runtime.c0_2
import androidx.compose.runtime.L0_2
import androidx.compose.runtime.t
import app.callback.Callback

class FloatStateSetter(
    val floatState: c0_2,
    val caseIndex: Int,
) : Callback {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val value = (p1 as Number).toFloat()
                (floatState as L0_2).t(value)
                return Unit
            }
            1 -> {
                val value = (p1 as Number).toFloat()
                (floatState as L0_2).t(value)
                return Unit
            }
            2 -> {
                val value = (p1 as Number).toFloat()
                (floatState as L0_2).t(value)
                return Unit
            }
            else -> {
                val value = (p1 as Number).toFloat()
                (floatState as L0_2).t(value)
                return Unit
            }
        }
    }
}
