package app.ai.task

import com.dallezo.yixiao.aimagictools.ui.model.TaskLoadingViewModel

/**
 * Forwards every message published during task loading to the view model.
 * [flag] does not change the behaviour.
 */
class TaskLoadingMessageHandler(
    private val viewModel: TaskLoadingViewModel,
    private val flag: Int,
) : (Any?) -> Unit {
    override fun invoke(msg: Any?) {
        // Every message is posted unchanged; flag is never read, so all instances behave the same.
        // A failure that reaches an AiApi callback carries no message.
        viewModel.postMessage(msg as String? ?: "生成失败")
    }
}
