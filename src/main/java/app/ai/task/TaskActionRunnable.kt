/*
 * Runnable that sends one result query for an image or video task and hands the reply to a
 * TaskResultHandler, but only while the view model is still active. The kind given at construction
 * picks both the query and the handler kind. The two numberings differ, so a new pairing must keep
 * them matched. When the view model is inactive, a run does nothing and schedules no further work.
 */
package app.ai.task

import app.aitools.AiApi
import com.dallezo.yixiao.aimagictools.ui.model.TaskLoadingViewModel

class TaskActionRunnable(
    private val viewModel: TaskLoadingViewModel,
    private val taskId: String,
    private val funcType: String,
    private val taskType: String,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Kind 0 queries Kie with handler 0, kind 1 queries Nano Banana with handler 2, kind 2
        // queries Vidu with handler 3, and any other value runs the Wan check with handler 1.
        when (kind) {
            0 -> {
                val vm = viewModel
                val id = taskId
                val func = funcType
                val type = taskType
                if (vm.isActive) {
                    AiApi.queryKieTaskResult(id, func, TaskResultHandler(vm, id, type, func, 0))
                }
                return
            }
            1 -> {
                val vm = viewModel
                val id = taskId
                val func = funcType
                val type = taskType
                if (vm.isActive) {
                    AiApi.queryNanoBananaResult(id, func, TaskResultHandler(vm, id, type, func, 2))
                }
                return
            }
            2 -> {
                val vm = viewModel
                val id = taskId
                val func = funcType
                val type = taskType
                if (vm.isActive) {
                    AiApi.queryViduTaskResult(id, func, TaskResultHandler(vm, id, type, func, 3))
                }
                return
            }
            else -> {
                val vm = viewModel
                val id = taskId
                val func = funcType
                val type = taskType
                if (vm.isActive) {
                    AiApi.checkWanVideo(id, func, TaskResultHandler(vm, id, type, func, 1))
                }
                return
            }
        }
    }
}
