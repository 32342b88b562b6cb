/*
 * Forwards one result to a wrapped Callback, with caseIndex choosing how the value is shaped
 * first. Depending on the case, it passes the value through, asserts that it is non-null, replaces
 * it with false or null, extracts an ApiException message, or saves a UserInfo to MMKV before
 * passing it on. The index is fixed at construction, so each instance always behaves the same way.
 */
package app.aitools

import app.callback.Callback
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.http.exception.ApiException
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Lambda

class ResultForwardingLambda(
    callbackFunction: Callback,
    val caseIndex: Int
) : Lambda<Any?>(1), Callback {
    /**
     * The constructor argument must be a Lambda subclass, or this cast throws ClassCastException
     * when the object is built.
     */
    val callback: Lambda<*> = callbackFunction as Lambda<*>

    override fun invoke(result: Any?): Any? {
        when (caseIndex) {
            // Cases 0–2, 4, 19 and 20 throw NullPointerException on a null result instead of
            // forwarding it.
            0 -> (callback as Callback).invoke(result!!)
            1 -> (callback as Callback).invoke(result!!)
            2 -> (callback as Callback).invoke(result!!)
            3 -> (callback as Callback).invoke(false)
            4 -> (callback as Callback).invoke(result!!)
            5 -> (callback as Callback).invoke(false)
            // Throws if the result is not an ApiException or if its displayMessage is null.
            6 -> (callback as Callback).invoke((result as ApiException).displayMessage!!)
            7 -> (callback as Callback).invoke(result)
            8 -> (callback as Callback).invoke(null)
            9 -> (callback as Callback).invoke(result)
            10 -> (callback as Callback).invoke(null)
            11 -> (callback as Callback).invoke(result)
            12 -> (callback as Callback).invoke(null)
            13 -> (callback as Callback).invoke(result)
            14 -> (callback as Callback).invoke(null)
            15 -> (callback as Callback).invoke(result)
            16 -> (callback as Callback).invoke(null)
            17 -> (callback as Callback).invoke(result)
            18 -> (callback as Callback).invoke(null)
            19 -> (callback as Callback).invoke(result!!)
            20 -> (callback as Callback).invoke(result!!)
            21 -> (callback as Callback).invoke(result)
            22 -> (callback as Callback).invoke(null)
            23 -> (callback as Callback).invoke(result)
            24 -> (callback as Callback).invoke(null)
            25 -> {
                val info = result as UserInfo
                // The user is saved before the callback runs, so the stored UserInfo is already
                // updated when it is forwarded.
                MMKV.defaultMMKV().encode("user_info", info)
                (callback as Callback).invoke(info)
            }
            26 -> (callback as Callback).invoke(null)
            27 -> (callback as Callback).invoke(result)
            28 -> (callback as Callback).invoke(null)
            else -> (callback as Callback).invoke(result)
        }
        return Unit
    }
}
