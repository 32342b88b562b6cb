package callbacks

import androidx.compose.runtime.MutableState
import app.callback.Callback
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberCloneActivity

/**
 * The voice clone's answer for the clone screen: the loading flag is cleared; no answer is the
 * failure toast, an answer refreshes the cloned voices. [recordPath] is the recording being cloned.
 */
class CloneCallback(
    @JvmField val recordPath: String,
    private val activity: AINumberCloneActivity,
    private val loadingState: MutableState<*>,
    private val kind: Int,
) : Callback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        (loadingState as MutableState<Any?>).value = false
        if (result == null) {
            activity.showToast("声音克隆失败")
        } else {
            activity.viewModel.fetchCloneMaterialList()
            activity.showToast("克隆成功")
        }
        return Unit
    }
}
