package network

import com.ql.recovery.http.exception.ApiException

/**
 * Hands a request's outcome on to [target]: a value as it is, an error as its message (the
 * server's message for an ApiException). [kind] names the call site.
 */
class ResultHandler(private val target: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        target(if (value is Throwable) (value as? ApiException)?.displayMessage ?: value.message else value)
}
