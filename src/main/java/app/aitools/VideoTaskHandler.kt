/*
 * Mode 0 casts the value to a HumVideoTaskResult and passes it to the video task consumer; any
 * other mode passes null and discards the value.
 */
package app.aitools

import app.ai.task.VideoTaskConsumer
import com.ql.recovery.bean.HumVideoTaskResult

internal class VideoTaskHandler(
    private val mode: Int,
    private val callback: VideoTaskConsumer,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val humVideoTaskResult = value as HumVideoTaskResult
                callback.invoke(humVideoTaskResult)
            }
            else -> {
                callback.invoke(null)
            }
        }
    }
}
