package app.ui.callbacks

import app.ai.task.TaskPollRunnable
import app.aitools.ResponseDispatcher
import com.dallezo.yixiao.aimagictools.ui.model.TaskLoadingViewModel

/**
 * A submitted task's answer, by [kind]: 16 takes a finished image (SeedResult) and hands its URL
 * to [first] or "生成失败" to [second]; 23 takes a new digital-human task id and polls it
 * ([first] the view model, [second] the task type) after 5 s.
 */
class PairedCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            16 -> ResponseDispatcher(kind, first as (String?) -> Unit, second as (String) -> Unit).invoke(value)
            else -> {
                val vm = first as TaskLoadingViewModel
                vm.mainHandler.postDelayed(TaskPollRunnable(vm, value as String, second as String, 1), 5000L)
            }
        }
    }
}
