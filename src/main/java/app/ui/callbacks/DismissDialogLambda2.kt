/*
 * Sets the shared visibility state to false, then turns off the activity's loading state through
 * its BaseActivity type, and returns Unit.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

class DismissDialogLambda2(
    val activity: AIVideoTextActivity,
    val visibleState: androidx.compose.runtime.f0_2<Boolean>,
    val index: Int
) : () -> Any {

    override fun invoke(): Any {
        visibleState.value = false
        val base: BaseActivity = activity
        base.setLoading(false)
        return Unit
    }
}
