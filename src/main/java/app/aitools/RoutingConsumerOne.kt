/*
 * Routes each value that an RxJava stream emits to a callback, choosing by index which concrete
 * lambda type target is cast to. Several indices share one type. Any mismatch between index and
 * the real class of target throws ClassCastException when accept runs, not when the consumer is
 * built.
 */
package app.aitools

import app.ui.callbacks.MultiActionLambda2
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Lambda

// Forwards each emitted value to the lambda type selected by index.
class RoutingConsumerOne(
    val target: Lambda<*>,
    val index: Int
) : Consumer<Any?> {

    override fun accept(result: Any?) {

        // Indices 2 and 3 reach BaoFuPayForwardLambda, which forwards the result only when its own
        // caseIndex is 0 and forwards null otherwise. Indices 7–9 and 11 reach
        // ViewForwardingLambda, which turns the value into an onSuccess or onFail call.
        when (index) {
            0 -> (target as ResultForwardingLambda).invoke(result)
            1 -> (target as ResultForwardingLambda).invoke(result)
            2 -> (target as BaoFuPayForwardLambda).invoke(result)
            3 -> (target as BaoFuPayForwardLambda).invoke(result)
            4 -> (target as MultiActionLambda2).invoke(result)
            5 -> (target as VideoTaskHandler).invoke(result)
            6 -> (target as VideoTaskHandler).invoke(result)
            7 -> (target as ViewForwardingLambda).invoke(result)
            8 -> (target as ViewForwardingLambda).invoke(result)
            9 -> (target as ViewForwardingLambda).invoke(result)
            10 -> (target as MultiActionLambda2).invoke(result)
            11 -> (target as ViewForwardingLambda).invoke(result)
            12 -> (target as BoolResultCallback).invoke(result)
            13 -> (target as BoolResultCallback).invoke(result)
            14 -> (target as MultiActionLambda2).invoke(result)
            15 -> (target as MultiActionLambda2).invoke(result)
            16 -> (target as ResultForwardingLambda).invoke(result)
            17 -> (target as MessageMapper).invoke(result)
            18 -> (target as MultiActionLambda2).invoke(result)
            19 -> (target as DispatchingCallback).invoke(result)
            20 -> (target as DispatchingCallback).invoke(result)
            21 -> (target as MessageMapper).invoke(result)
            22 -> (target as MessageMapper).invoke(result)
            23 -> (target as ResponseDispatcher).invoke(result)
            24 -> (target as MessageMapper).invoke(result)
            25 -> (target as ResultForwardingLambda).invoke(result)
            26 -> (target as ResultForwardingLambda).invoke(result)
            27 -> (target as ResultForwardingLambda).invoke(result)
            // Index 28, and every index above it or below 0, ends in ResultForwardingLambda. For
            // example, a target built with caseIndex 25 stores a UserInfo result in MMKV before
            // forwarding it.
            28 -> (target as ResultForwardingLambda).invoke(result)
            else -> (target as ResultForwardingLambda).invoke(result)
        }
    }
}
