/*
 * Routes one value to a callback according to a fixed mode, unpacking it first: strings and
 * booleans pass through, an ApiException yields its display message, and numbers become longs.
 * Most modes return Unit, but modes 13 and 14 and the default return whatever the callback
 * returns.
 */
package app.aitools

import com.ql.recovery.http.exception.ApiException
import m0.e
import m0.g

internal class MessageMapper(
    private val mode: Int,
    private val callback: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                callback.invoke(null)
            }
            1 -> {
                val string = value as String
                callback.invoke(string)
            }
            2 -> {
                callback.invoke(null)
            }
            3 -> {
                val string = value as String
                callback.invoke(string)
            }
            4 -> {
                // A null display message falls back to a fixed failure text, as it also does in
                // modes 7, 9 and 10.
                val displayMessage = (value as ApiException).displayMessage
                callback.invoke(displayMessage ?: "生成失败")
            }
            5 -> {
                val string = value as String
                callback.invoke(string)
            }
            6 -> {
                val displayMessage = (value as ApiException).displayMessage
                // Unlike the other exception modes, a null display message here throws instead of
                // falling back.
                callback.invoke(displayMessage!!)
            }
            7 -> {
                val displayMessage = (value as ApiException).displayMessage
                callback.invoke(displayMessage ?: "生成失败")
            }
            8 -> {
                val string = value as String
                callback.invoke(string)
            }
            9 -> {
                val displayMessage = (value as ApiException).displayMessage
                callback.invoke(displayMessage ?: "生成失败")
            }
            10 -> {
                val displayMessage = (value as ApiException).displayMessage
                callback.invoke(displayMessage ?: "生成失败")
            }
            11 -> {
                val boolean = value as Boolean
                callback.invoke(boolean)
            }
            12 -> {
                val boolean = false
                callback.invoke(boolean)
            }
            13 -> {
                // Integer division by one million, so 2500000000 becomes 2500 and any remainder is
                // dropped.
                val userInteractionTs = (value as Number).toLong() / 1000000
                return callback.invoke(userInteractionTs)
            }
            14 -> {
                val response = value as m0.l_2
                val result = callback.invoke(response) as m0.h_2
                // The shared value m0.m_2.c is read and replaced while holding the lock m0.m_2.b,
                // so concurrent callers don't overwrite each other's update.
                synchronized(m0.m_2.b) {
                    m0.m_2.c = m0.m_2.c.e(result.g())
                }
                return result
            }
            else -> {
                // The default passes the number unscaled, so only mode 13 divides.
                val userInteractionTs = (value as Number).toLong()
                return callback.invoke(userInteractionTs)
            }
        }
        return Unit
    }
}
