/*
 * Passes each value that an RxJava stream emits to target, first casting target to the lambda type
 * chosen by index. Eleven of the 29 numbered indices cast to ResultForwardingLambda. For those,
 * the target's own caseIndex decides whether the value is forwarded, replaced by null or false, or
 * rejected as null. Creating the consumer never checks the pairing, so a wrong target type
 * surfaces as ClassCastException inside accept.
 */
package app.aitools

import app.ai.handlers.UiLambda
import app.ui.callbacks.LambdaDispatcher
import app.ui.callbacks.MultiActionLambda2
import app.ui.render.ItemCallback
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Lambda

// Forwards each emitted value to the lambda type selected by index.
class RoutingConsumerTwo(
    val target: Lambda<*>,
    val index: Int
) : Consumer<Any?> {

    override fun accept(result: Any?) {

        when (index) {
            0 -> (target as ResultForwardingLambda).invoke(result)
            1 -> (target as ResultForwardingLambda).invoke(result)
            2 -> (target as ResultForwardingLambda).invoke(result)
            3 -> (target as ItemCallback).invoke(result)
            4 -> (target as ResultForwardingLambda).invoke(result)
            // ParamListHandler is reached from indices 5 and 15, and ListResultHandler from 17 and
            // 18.
            5 -> (target as ParamListHandler).invoke(result)
            6 -> (target as ResultForwardingLambda).invoke(result)
            7 -> (target as ResultForwardingLambda).invoke(result)
            8 -> (target as ResultForwardingLambda).invoke(result)
            9 -> (target as ResultForwardingLambda).invoke(result)
            10 -> (target as LambdaDispatcher).invoke(result)
            11 -> (target as ItemCallback).invoke(result)
            12 -> (target as ListCallbackHandler).invoke(result)
            13 -> (target as ListCallbackHandler).invoke(result)
            14 -> (target as MultiActionLambda2).invoke(result)
            15 -> (target as ParamListHandler).invoke(result)
            16 -> (target as MultiActionLambda2).invoke(result)
            17 -> (target as ListResultHandler).invoke(result)
            18 -> (target as ListResultHandler).invoke(result)
            19 -> (target as ItemCallback).invoke(result)
            20 -> (target as ResultForwardingLambda).invoke(result)
            // Index 21 is the only branch in this router that uses UiLambda.
            21 -> (target as UiLambda).invoke(result)
            22 -> (target as DispatchingCallback).invoke(result)
            23 -> (target as MessageMapper).invoke(result)
            24 -> (target as ItemCallback).invoke(result)
            25 -> (target as MessageMapper).invoke(result)
            26 -> (target as ResultForwardingLambda).invoke(result)
            27 -> (target as ResultForwardingLambda).invoke(result)
            // Index 28 and the else branch share DispatchingCallback, so any index from 28 up, or
            // below 0, lands there.
            28 -> (target as DispatchingCallback).invoke(result)
            else -> (target as DispatchingCallback).invoke(result)
        }
    }
}
