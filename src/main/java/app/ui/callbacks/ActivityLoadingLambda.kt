/*
 * A no-argument callback that sets a Boolean state and the activity's loading flag to the same
 * value: true for kind 0, false for any other kind. The state is written before setLoading is
 * called.
 */
package app.ui.callbacks

import androidx.compose.runtime.f0_2
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

class ActivityLoadingLambda(private val activity: AINovelActivity, private val state: f0_2<Boolean>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val target: BaseActivity = activity
        val value = state
        when (kind) {
            0 -> {
                value.value = true
                target.setLoading(true)
                return Unit
            }
            else -> {
                value.value = false
                target.setLoading(false)
                return Unit
            }
        }
    }
}
