package app.ui.render

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Observer
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity

/**
 * What a screen's DisposableEffect returns. Kind 7: TaskLoadingActivity's result observer comes off
 * its view model's result when the effect leaves.
 */
class DisposeCallback(private val kind: Int, private val activity: Any?, private val observer: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            7 -> (activity as TaskLoadingActivity).viewModel.result.removeObserver(observer as Observer<Any>)
        }
    }
}
