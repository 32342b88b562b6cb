/*
 * Routes RxJava emissions to one of several callback types, with index deciding which type target
 * is cast to before invoke is called. The index and the real type of target must agree. A mismatch
 * throws ClassCastException on the first emission, not at construction. Indices 20 and above, and
 * negative ones, fall to the else branch.
 */
package app.aitools

import app.ui.callbacks.MultiActionLambda2
import app.ui.render.ItemCallback
import io.reactivex.functions.Consumer

// Forwards each emitted value to the lambda type selected by index.
class RoutingConsumerFour(
    val target: Function<*>,
    val index: Int
) : Consumer<Any?> {

    override fun accept(result: Any?) {

        // For example, index 14 casts to ResultForwardingLambda, whose own caseIndex then decides
        // what its inner callback receives.
        when (index) {
            0 -> (target as ApiResultCallback).invoke(result)
            1 -> (target as MultiActionLambda2).invoke(result)
            2 -> (target as MultiActionLambda2).invoke(result)
            3 -> (target as MessageMapper).invoke(result)
            4 -> (target as MessageMapper).invoke(result)
            5 -> (target as DispatchingCallback).invoke(result)
            6 -> (target as ResponseDispatcher).invoke(result)
            7 -> (target as DispatchingCallback).invoke(result)
            8 -> (target as MessageMapper).invoke(result)
            9 -> (target as MessageMapper).invoke(result)
            10 -> (target as ItemCallback).invoke(result)
            11 -> (target as ItemCallback).invoke(result)
            12 -> (target as ListResultCallback).invoke(result)
            13 -> (target as ListResultCallback).invoke(result)
            14 -> (target as ResultForwardingLambda).invoke(result)
            15 -> (target as ResultForwardingLambda).invoke(result)
            16 -> (target as ResultForwardingLambda).invoke(result)
            17 -> (target as MessageMapper).invoke(result)
            18 -> (target as ParamListCallback).invoke(result)
            19 -> (target as ParamListCallback).invoke(result)
            else -> (target as MultiActionLambda2).invoke(result)
        }
    }
}
