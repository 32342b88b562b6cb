/*
 * Reports a callback result to a ResultView: caseIndex 0 or 2 calls onSuccess with the value, and
 * any other index calls onFail with a new RuntimeException.
 */
package app.aitools

import app.callback.Callback
import app.view.ResultView
import kotlin.jvm.internal.Lambda

class ViewForwardingLambda(
    val caseIndex: Int,
    val target: ResultView
) : Lambda<Any?>(1), Callback {

    override fun invoke(result: Any?): Any? {
        when (caseIndex) {
            0 -> target.onSuccess(result)
            1 -> target.onFail(RuntimeException(""))
            2 -> target.onSuccess(result)
            else -> target.onFail(RuntimeException(""))
        }
        return Unit
    }
}
