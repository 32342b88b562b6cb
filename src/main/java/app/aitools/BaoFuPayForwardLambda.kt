/*
 * Adapts a one-argument callback to a pay-confirm callback: caseIndex 0 passes the result on, and
 * any other index passes null.
 */
package app.aitools

import app.callback.Callback
import app.subscribe.PayConfirmResultCallback
import kotlin.jvm.internal.Lambda

class BaoFuPayForwardLambda(
    val callback: PayConfirmResultCallback,
    val caseIndex: Int
) : Lambda<Any?>(1), Callback {

    override fun invoke(result: Any?): Any? {
        when (caseIndex) {
            0 -> callback.invoke(result)
            else -> callback.invoke(null)
        }
        return Unit
    }
}
