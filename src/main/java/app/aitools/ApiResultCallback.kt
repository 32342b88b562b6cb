/*
 * Turns one lambda argument into a Boolean for a RecordingResultCallback. Kind 0 forwards a
 * Boolean argument unchanged.
 */
package app.aitools

import app.ui.callbacks.RecordingResultCallback
import com.ql.recovery.http.exception.ApiException
import kotlin.jvm.internal.Lambda
import app.callback.Callback

class ApiResultCallback(
    private val callback: RecordingResultCallback,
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
            // Any other kind expects an ApiException: code 10000 reports true, and every other
            // code reports false.
            if ((p1 as ApiException).code == 10000)
                callback.invoke(true)
            else callback.invoke(false)
            Unit
        }
    }
}
