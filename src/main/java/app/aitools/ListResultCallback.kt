/*
 * Uses the same mode switch as the other list adapters, handing the wrapped callback a list on
 * mode 0 and null otherwise; Lambda with arity 1 marks it as a one-argument function.
 */
package app.aitools

import app.ui.callbacks.RechargeRequestAction as LambdaDispatcher
import kotlin.jvm.internal.Lambda

internal class ListResultCallback(
    private val mode: Int,
    private val callback: LambdaDispatcher,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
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
