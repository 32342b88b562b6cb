/*
 * Reports a Boolean to a SubscribeManagerCallback: kind 0 casts the argument and forwards it,
 * while any other kind ignores the argument and reports false.
 */
package app.aitools

import app.subscribe.SubscribeManagerCallback
import kotlin.jvm.internal.Lambda
import functions.Callback

class BoolResultCallback(
    private val callback: SubscribeManagerCallback,
    private val kind: Int,
) : Lambda<Any?>(1), Callback {
    override fun invoke(p1: Any?): Any? = when (kind) {
                      0 ->
        {
            callback.invoke(p1 as Boolean)
            Unit
        }
        else ->
        {
            callback.invoke(false)
            Unit
        }
    }
}
