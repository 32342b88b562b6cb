package network

import io.reactivex.functions.Consumer

/**
 * An Rx consumer that hands what it is given to [target]: kind 14 a request's answer, kind 15 its
 * error (the bank-card bind request of ComposeLambda kind 15).
 */
class ConsumerLambda(@JvmField val target: Function1<Any?, Any?>, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        target.invoke(value)
    }
}
