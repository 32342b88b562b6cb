/*
 * Dispatches each RxJava emission to target after casting it to the lambda type that index names.
 * The mapping is fixed per instance because index never changes. accept returns nothing, so any
 * value produced by the target's invoke is dropped. A target whose class does not match the branch
 * for its index fails with ClassCastException on the first value, not when the consumer is
 * created.
 */
package app.aitools

import app.ui.callbacks.LambdaDispatcher
import app.ui.callbacks.MultiActionLambda2
import app.ui.render.ItemCallback
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Lambda

// Forwards each emitted value to the lambda type selected by index.
class RoutingConsumerThree(
    val target: Lambda<*>,
    val index: Int
) : Consumer<Any?> {

    override fun accept(result: Any?) {

        // Indices 3, 8, 9, 15, 19, 25, 27 and 28 use ResultForwardingLambda. For example, when its
        // caseIndex is 6, a non-ApiException result throws inside that lambda rather than here.
        when (index) {
            0 -> (target as DispatchingCallback).invoke(result)
            1 -> (target as DispatchingCallback).invoke(result)
            2 -> (target as ResponseDispatcher).invoke(result)
            3 -> (target as ResultForwardingLambda).invoke(result)
            4 -> (target as MessageMapper).invoke(result)
            5 -> (target as MessageMapper).invoke(result)
            6 -> (target as DispatchingCallback).invoke(result)
            7 -> (target as DispatchingCallback).invoke(result)
            8 -> (target as ResultForwardingLambda).invoke(result)
            9 -> (target as ResultForwardingLambda).invoke(result)
            10 -> (target as DispatchingCallback).invoke(result)
            11 -> (target as DispatchingCallback).invoke(result)
            12 -> (target as LambdaDispatcher).invoke(result)
            13 -> (target as MultiActionLambda2).invoke(result)
            14 -> (target as ItemCallback).invoke(result)
            15 -> (target as ResultForwardingLambda).invoke(result)
            16 -> (target as ItemCallback).invoke(result)
            17 -> (target as MultiActionLambda2).invoke(result)
            18 -> (target as DispatchingCallback).invoke(result)
            19 -> (target as ResultForwardingLambda).invoke(result)
            20 -> (target as LambdaDispatcher).invoke(result)
            21 -> (target as ItemCallback).invoke(result)
            22 -> (target as DispatchingCallback).invoke(result)
            23 -> (target as DispatchingCallback).invoke(result)
            24 -> (target as OrderItemHandler).invoke(result)
            25 -> (target as ResultForwardingLambda).invoke(result)
            26 -> (target as OrderItemHandler).invoke(result)
            27 -> (target as ResultForwardingLambda).invoke(result)
            // Indices of 29 and up, and negative ones, go to ApiResultCallback through the else
            // branch.
            28 -> (target as ResultForwardingLambda).invoke(result)
            else -> (target as ApiResultCallback).invoke(result)
        }
    }
}
