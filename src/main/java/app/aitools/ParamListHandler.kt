/*
 * Mode 0 takes the list out of a BaseParam and passes it to the observer callback; other modes
 * pass null and drop the incoming value.
 */
package app.aitools

import app.ai.task.LightingStateObserver
import com.ql.recovery.bean.BaseParam

internal class ParamListHandler(
    private val mode: Int,
    private val callback: LightingStateObserver,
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
