/*
 * Mode 0 casts the value to a list and hands it to the plain function callback; other modes hand
 * it null, and the callback's result is discarded.
 */
package app.aitools

import kotlin.jvm.internal.Lambda

internal class ListResultHandler(
    private val mode: Int,
    private val callback: (Any?) -> Any?,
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
