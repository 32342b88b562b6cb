/*
 * Callback that reacts to video task replies, and to task ids or URLs handed on from other steps,
 * choosing what to do by the kind given at construction. Kinds 0 and 1 receive a story or video
 * status from TaskPollRunnable. They either report a message, publish a NavigateVideoResult, or
 * repost TaskPollRunnable on the view model's main handler after 5000 ms, which forms the polling
 * loop. Kinds 2 and above receive a String and pass it to one of the view model's schedule methods
 * or to postResult. In this class only kinds 0 and 1 check that the view model is active.
 */
package app.ai.task

import com.dallezo.yixiao.aimagictools.ui.model.TaskLoadingViewModel
import com.ql.recovery.bean.HumVideoTaskResult
import com.ql.recovery.bean.StoryResult

class VideoTaskConsumer(
    private val viewModel: TaskLoadingViewModel,
    private val taskId: String,
    private val taskType: String,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // For the story query, null, "fail" and "finished" are final; any other status,
                // including an unknown one, polls again.
                val result = data as StoryResult?
                val vm = viewModel
                val id = taskId
                val func = taskType
                if (vm.isActive) {
                    if (result == null) {
                        vm.postMessage("未查询任务")
                    } else if (result.status == "fail") {
                        vm.postMessage("生成失败")
                    } else if (result.status == "finished") {
                        vm.resultState.postValue(
                            NavigateVideoResult(id, func, null, result.videoUrl, null)
                        )
                    } else {
                        // Each unfinished reply schedules exactly one new poll, so the chain stops
                        // once a reply is final or the view model is inactive.
                        vm.mainHandler.postDelayed(TaskPollRunnable(vm, id, func, 0), 5000L)
                    }
                }
                return
            }
            1 -> {
                val result = data as HumVideoTaskResult?
                val vm = viewModel
                val id = taskId
                val func = taskType
                if (vm.isActive) {
                    if (result == null) {
                        vm.postMessage("未查询到视频任务")
                    } else if (result.vedioUrl.isEmpty()) {
                        vm.mainHandler.postDelayed(TaskPollRunnable(vm, id, func, 1), 5000L)
                    } else {
                        vm.resultState.postValue(
                            NavigateVideoResult(null, func, null, result.vedioUrl, null)
                        )
                    }
                }
                return
            }
            2 -> {
                // For kinds 2 and above the payload must be a non-null String, or the cast throws.
                // The received string goes in the first argument, and the stored taskId and
                // taskType move to the second and third positions.
                val taskId = data as String
                TaskLoadingViewModel.scheduleResult(viewModel, taskId, this.taskId, taskType)
                return
            }
            3 -> {
                val id = data as String
                viewModel.scheduleGenerate(id, taskId, taskType)
                return
            }
            4 -> {
                val url = data as String
                // postResult gets an empty string as the id, the stored taskId as the second
                // argument and the received URL last.
                TaskLoadingViewModel.postResult(viewModel, "", taskId, taskType, url)
                return
            }
            5 -> {
                val url = data as String
                TaskLoadingViewModel.postResult(viewModel, "", taskId, taskType, url)
                return
            }
            6 -> {
                val url = data as String
                TaskLoadingViewModel.postResult(viewModel, "", taskId, taskType, url)
                return
            }
            // Kinds 7, 8, 13, 18 and any unlisted kind all call scheduleComplete in the same way.
            7 -> {
                val id = data as String
                viewModel.scheduleComplete(id, taskId, taskType)
                return
            }
            8 -> {
                val id = data as String
                viewModel.scheduleComplete(id, taskId, taskType)
                return
            }
            9 -> {
                val taskId = data as String
                TaskLoadingViewModel.scheduleResult(viewModel, taskId, this.taskId, taskType)
                return
            }
            10 -> {
                val id = data as String
                TaskLoadingViewModel.scheduleResult(viewModel, id, taskId, taskType)
                return
            }
            11 -> {
                val id = data as String
                // Kind 11 is the only kind that calls scheduleRetry.
                viewModel.scheduleRetry(id, taskId, taskType)
                return
            }
            12 -> {
                val id = data as String
                TaskLoadingViewModel.scheduleResult(viewModel, id, taskId, taskType)
                return
            }
            13 -> {
                val id = data as String
                viewModel.scheduleComplete(id, taskId, taskType)
                return
            }
            14 -> {
                val id = data as String
                viewModel.scheduleGenerate(id, taskId, taskType)
                return
            }
            15 -> {
                val url = data as String
                TaskLoadingViewModel.postResult(viewModel, "", taskId, taskType, url)
                return
            }
            16 -> {
                val url = data as String
                TaskLoadingViewModel.postResult(viewModel, "", taskId, taskType, url)
                return
            }
            17 -> {
                val url = data as String
                TaskLoadingViewModel.postResult(viewModel, "", taskId, taskType, url)
                return
            }
            18 -> {
                val id = data as String
                viewModel.scheduleComplete(id, taskId, taskType)
                return
            }
            else -> {
                val id = data as String
                viewModel.scheduleComplete(id, taskId, taskType)
                return
            }
        }
    }
}
