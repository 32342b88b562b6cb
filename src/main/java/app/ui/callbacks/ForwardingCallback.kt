package app.ui.callbacks

import com.ql.recovery.http.exception.ApiException
import io.reactivex.functions.Consumer

/**
 * Hands a request's outcome on to [target]: a value as it is, an error as its message (the
 * server's message for an ApiException). [kind] names the call site. It is also the consumer the
 * loading screen's requests subscribe with, so TaskLoadingCoroutine and TaskPollRunnable reach it
 * under the names of the catch-all DispatchingCallback and RoutingConsumer* classes.
 */
class ForwardingCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit, Consumer<Any?> {
    override fun invoke(value: Any?) {
        val arg = if (value is Throwable) (value as? ApiException)?.displayMessage ?: value.message else value
        // A screen's app.callback.Callback (VideoTextEntranceAction, under ActivityActionLambda2's kind 8) is no Function1.
        if (target is app.callback.Callback) target.invoke(arg) else @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?).invoke(arg)
    }

    override fun accept(value: Any?) = invoke(value)
}
