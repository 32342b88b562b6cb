/*
 * Ends a loading phase for the multi-video screen: every variant sets the shared Compose loading
 * state to false and then calls the activity's setLoading(false), so the variant value never
 * changes the outcome.
 */
package app.ui.callbacks

import androidx.compose.runtime.f0_2
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import kotlin.jvm.internal.Lambda

class LoadingDismissAction(
    private val activity: AIVideoMultipleActivity,
    private val loadingState: f0_2<Boolean>,
    private val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Each branch writes the Compose state before the activity call and returns Unit.
     */
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                loadingState.value = false
                activity.setLoading(false)
                return Unit
            }
            1 -> {
                loadingState.value = false
                activity.setLoading(false)
                return Unit
            }
            2 -> {
                loadingState.value = false
                activity.setLoading(false)
                return Unit
            }
            else -> {
                loadingState.value = false
                activity.setLoading(false)
                return Unit
            }
        }
    }
}
