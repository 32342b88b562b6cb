package app.aitools

import app.functions.Callback
import app.views.ResultView
import kotlin.jvm.internal.Lambda

class ViewForwardingLambda(
    val caseIndex: Int,
    val target: ResultView
) : Lambda<Any?>(1), Callback {

    override fun invoke(result: Any?): Any? {
        // Cases 0 and 2 deliver the value. Any other case reports an error with an empty message
        // and drops it.
        when (caseIndex) {
            0 -> target.onResult(result)
            1 -> target.onError("")
            2 -> target.onResult(result)
            else -> target.onError("")
        }
        return Unit
    }
}
