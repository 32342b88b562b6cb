/*
 * Used as an RxJava Action: when run, it calls the callback with null only while the shared
 * hasFlag is still false.
 */
package app.aitools

import app.callback.Callback
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

class ResultIfAbsentAction(
    val hasFlag: Ref.BooleanRef,
    val resultCallback: Callback
) : Action {
    override fun run() {
        if (!hasFlag.element) {
            resultCallback.invoke(null)
        }
    }
}
