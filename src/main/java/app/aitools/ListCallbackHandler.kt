/*
 * Adapts a single value for a list consumer: mode 0 casts the value to a list and forwards it, and
 * any other mode forwards null instead.
 */
package app.aitools

import app.ui.callbacks.ForwardingCallback as ListResultConsumer

internal class ListCallbackHandler(
    private val mode: Int,
    private val callback: ListResultConsumer,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val list = value as List<*>
                callback.invoke(list)
            }
            else -> {
                callback.invoke(null)
            }
        }
    }
}
