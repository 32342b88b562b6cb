/*
 * MessageFetcher uses this class: mode 0 unwraps the list from a BaseParam response for the
 * message-list callback, and any other mode, the error path, sends null.
 */
package app.aitools

import app.msglist.MsgListLambda
import com.ql.recovery.bean.BaseParam

internal class ParamListCallback(
    private val mode: Int,
    private val callback: MsgListLambda,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val baseParam = value as BaseParam<*>
                callback.invoke(baseParam.list)
            }
            else -> {
                callback.invoke(null)
            }
        }
    }
}
