package network

import io.reactivex.functions.Consumer

/** An Rx consumer that hands what it gets to [handler]. [kind] names the call site. */
class ConsumerAdapter(private val handler: (Any?) -> Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        handler(value)
    }
}
