/*
 * Gives AIVideoStartEndActivity code a reusable no-argument callback; since flagState is shared,
 * anything reading it sees false after the callback runs.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity

/**
 * 把 [flagState] 恢复为 false，并调用 [activity] 的 setLoading(false)。
 */
class ResetFlagCallback(private val activity: AIVideoStartEndActivity, private val flagState: MutableState<Boolean>,private val i:Int) :
    () -> Unit {
    override fun invoke(): Unit = run {
        flagState.value = false
        activity.setLoading(false)
    }
}
