package app.ai.task

import com.dallezo.yixiao.aimagictools.ui.model.TaskLoadingViewModel

/**
 * Forwards every message published during task loading to the view model.
 * [flag] does not change the behaviour.
 */
class TaskLoadingMessageHandler(
    private val viewModel: TaskLoadingViewModel,
    private val flag: Int,
) : (String) -> Unit {
    override fun invoke(msg: String) {
        // Every message is posted unchanged; flag is never read, so all instances behave the same.
        viewModel.postMessage(msg)
    }
}
