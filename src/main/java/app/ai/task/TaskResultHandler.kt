/*
 * Callback that reads one polled result for an image or video generation task and, while the view
 * model is active, decides whether to report a message, schedule another step or publish the
 * finished result. TaskActionRunnable creates it with kind 0 for Kie image, 2 for Nano Banana, 3
 * for Vidu and 1 for the Wan check. Each kind casts the payload to its own result type. Finished
 * images go through TaskLoadingViewModel.postResult, while finished videos are posted straight to
 * resultState as a NavigateVideoResult. When the view model is inactive, every result is dropped.
 */
package app.ai.task

import app.text.StringUtils
import com.dallezo.yixiao.aimagictools.ui.model.TaskLoadingViewModel
import com.ql.recovery.bean.BananaTaskResult
import com.ql.recovery.bean.KieImageTaskResult
import com.ql.recovery.bean.ViDuCreation
import com.ql.recovery.bean.ViDuTaskResult
import com.ql.recovery.bean.VideoGenResponse
import java.util.Objects

class TaskResultHandler(
    private val viewModel: TaskLoadingViewModel,
    private val taskId: String,
    private val taskType: String,
    private val funcType: String,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * A non-null payload of the wrong type makes the cast throw ClassCastException; a null payload
     * is handled separately by each kind.
     */
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val result = data as KieImageTaskResult?
                val vm = viewModel
                val id = taskId
                val func = funcType
                val type = taskType
                if (vm.isActive) {
                    if (result == null) {
                        vm.postMessage("未查询到图片任务")
                    } else if (StringUtils.isEmpty(result.data.response.resultImageUrl)) {
                        vm.scheduleGenerate(id, type, func)
                    } else {
                        TaskLoadingViewModel.postResult(vm, id, type, func, result.data.response.resultImageUrl)
                    }
                }
                return
            }
            1 -> {
                val result = data as VideoGenResponse?
                val vm = viewModel
                val id = taskId
                val func = funcType
                val type = taskType
                if (vm.isActive) {
                    if (result == null) {
                        vm.postMessage("未查询到视频任务")
                    } else {
                        // FAILED or CANCELED reports an error, and PENDING or RUNNING retries.
                        // UNKNOWN, a null output or a missing videoUrl also reports an error.
                        val status = result.output?.taskStatus
                        if (status == "FAILED" || result.output?.taskStatus == "CANCELED") {
                            vm.postMessage("视频任务创建失败：" + result.message)
                        } else if (result.output?.taskStatus == "PENDING" || result.output?.taskStatus == "RUNNING") {
                            vm.scheduleRetry(id, type, func)
                        } else if (status == "UNKNOWN" || result.output?.videoUrl.isNullOrEmpty()) {
                            vm.postMessage("视频任务创建失败：" + result.message)
                        } else {
                            // Any other status with a non-empty videoUrl lands here; for example,
                            // status "SUCCEEDED" with a URL navigates with that URL and a null
                            // watermarkUrl.
                            vm.resultState.postValue(
                                NavigateVideoResult(
                                    taskId = id,
                                    taskType = type,
                                    funcType = func,
                                    videoUrl = result.output?.videoUrl,
                                    watermarkUrl = null
                                )
                            )
                        }
                    }
                }
                return
            }
            2 -> {
                val result = data as BananaTaskResult?
                val vm = viewModel
                val id = taskId
                val func = funcType
                val type = taskType
                if (vm.isActive) {
                    // Unlike the other kinds, a null Banana result is not an error: it schedules
                    // the same next step as a waiting task.
                    if (result == null) {
                        vm.scheduleComplete(id, type, func)
                    } else if (result.status == "fail") {
                        vm.postMessage("图片任务创建失败：" + result.msg)
                    } else if (result.status == "waiting" || result.status == "generating") {
                        vm.scheduleComplete(id, type, func)
                    } else {
                        // Any status other than fail, waiting or generating, including an
                        // unrecognised one, is taken as finished, and its imageUrl is posted.
                        TaskLoadingViewModel.postResult(vm, id, type, func, result.imageUrl)
                    }
                }
                return
            }
            else -> {
                val result = data as ViDuTaskResult?
                Objects.toString(result)
                val vm = viewModel
                val id = taskId
                val func = funcType
                val type = taskType
                if (vm.isActive) {
                    if (result == null) {
                        vm.postMessage("未查询到视频任务")
                    } else if (result.state == "failed") {
                        vm.postMessage("视频任务创建失败")
                    } else if (result.state == "created" || result.state == "queueing" || result.state == "processing") {
                        // created, queueing and processing are the in-progress states, and each of
                        // them schedules another result query through scheduleResult.
                        TaskLoadingViewModel.scheduleResult(vm, id, type, func)
                    } else if (result.creations == null || result.creations!!.isEmpty()) {
                        // Finished without any creation yet, keep polling
                        TaskLoadingViewModel.scheduleResult(vm, id, type, func)
                    } else if (vm.isActive) {
                        // Only the first creation is used; its url and watermarkUrl become the
                        // event's videoUrl and watermarkUrl, and either may be null.
                        val creation: ViDuCreation? = result.creations?.first()
                        vm.resultState.postValue(
                            NavigateVideoResult(
                                taskId = id,
                                taskType = type,
                                funcType = func,
                                videoUrl = creation?.url,
                                watermarkUrl = creation?.watermarkUrl
                            )
                        )
                    }
                }
                return
            }
        }
    }
}
