/*
 * Adapts a function into a LiveData Observer. Kinds 0 and 1 call the wrapped Function1 with each
 * new value, while kind 2, set by the RechargeRequestAction constructor, and any other kind hand
 * the value to that action. Equality and hash come only from the delegate, so wrappers around the
 * same function compare equal.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper private constructor(
    private val kind: Int,
    private val delegate: Function<*>
) : Observer<Any?>,
    FunctionAdapter {

    constructor(
        callback: Function1<*, *>,
        kind: Int
    ) : this(kind, callback)

    constructor(
        action: RechargeRequestAction
    ) : this(2, action)

    override fun equals(other: Any?): Boolean {
        if (
            other is Observer<*>
            && other is FunctionAdapter
        ) {
            return delegate == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    override fun hashCode(): Int = delegate.hashCode()

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(arg1: Any?) {
        when (kind) {
            0,
            1 -> (delegate as Function1<Any?, Any?>).invoke(arg1)

            else -> (delegate as RechargeRequestAction).invoke(arg1)
        }
    }
}
