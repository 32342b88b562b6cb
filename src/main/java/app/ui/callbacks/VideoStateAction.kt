/*
 * Sets a Boolean state to false and then ends the loading indicator of AIVideoActivity. Every
 * kind, including any value outside 0 to 3, takes this same path in the same order, so the kind
 * passed in has no effect on the result.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity

/**
 * 将状态置为 false 并结束加载状态
 *
 * 模式说明：
 * 0: activity.setLoading(false)
 * 1: activity.setLoading(false)
 * 2: activity.setLoading(false)
 * 3: activity.setLoading(false)
 */
class VideoStateAction(
    private val activity: AIVideoActivity,
    private val state: MutableState<Boolean>,
    private val kind: Int
) : m4.a_2 {

    override fun invoke() {
        when (kind) {
            0 -> {
                state.value = false
                activity.setLoading(false)
            }
            1 -> {
                state.value = false
                activity.setLoading(false)
            }
            2 -> {
                state.value = false
                activity.setLoading(false)
            }
            else -> {
                state.value = false
                activity.setLoading(false)
            }
        }
    }
}
