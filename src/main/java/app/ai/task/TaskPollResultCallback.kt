package app.ai.task

import com.ql.recovery.bean.BananaTaskResult
import com.ql.recovery.bean.KieImageTaskResult
import com.ql.recovery.bean.StoryResult
import com.ql.recovery.bean.ViDuTaskResult
import com.ql.recovery.bean.VideoGenResponse
import kotlin.coroutines.resume

/**
 * Polling callback that resumes a deferred Boolean ("is task finished?") once a
 * result arrives; a null result counts as not finished.
 *
 * Five modes (each resumes the continuation with true = finished):
 * - 0: KieImageTaskResult — finished when resultImageUrl is non-blank.
 * - 1: VideoGenResponse — finished when task_status is one of SUCCEEDED/FAILED/CANCELED/UNKNOWN.
 * - 2: ViDuTaskResult — finished when state is none of created/queueing/processing.
 * - 3: StoryResult — finished when status == "finished".
 * - else (4): BananaTaskResult — finished when status is neither "waiting" nor "generating".
 */
class TaskPollResultCallback(
    private val continuation: kotlinx.coroutines.CancellableContinuation<Boolean>,
    private val mode: Int,
) : (Any?) -> Unit {
    /**
     * Each call resumes the continuation once; calling again on the same continuation throws
     * IllegalStateException.
     */
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val kieResult = result as KieImageTaskResult?
                // finished once a non-blank result image url is present
                val isFinished = kieResult?.let { resultObj: KieImageTaskResult ->
                    resultObj.data?.response?.resultImageUrl?.let { url: String -> !url.isBlank() }
                } ?: false
                continuation.resume(isFinished)
            }

            1 -> {
                val response = result as VideoGenResponse?
                val taskStatus = response?.output?.taskStatus
                // 认为任务结束的状态：SUCCEEDED, FAILED, CANCELED, UNKNOWN
                val isFinished = (taskStatus == "SUCCEEDED" ||
                        taskStatus == "FAILED" ||
                        taskStatus == "CANCELED" ||
                        taskStatus == "UNKNOWN")
                continuation.resume(isFinished)
            }

            2 -> {
                val taskResult = result as ViDuTaskResult?
                if (taskResult == null) {
                    continuation.resume(false)
                } else {
                    // A task is finished if it's none of these states.
                    val isFinished = !(taskResult.state == "created" || taskResult.state == "queueing" || taskResult.state == "processing")
                    continuation.resume(isFinished)
                }
            }

            3 -> {
                val storyResult = result as StoryResult?
                // 认为任务结束的状态：finished
                val isFinished = storyResult?.status == "finished"
                continuation.resume(isFinished)
            }

            // 默认处理 BananaTaskResult
            else -> {
                // Any mode outside 0 to 3 ends up here and casts to BananaTaskResult.
                val bean = result as BananaTaskResult?
                if (bean == null) {
                    continuation.resume(false)
                } else {
                    // 只有状态不是进行中的，都算 finished
                    val isFinished = bean.status !in listOf("waiting", "generating")
                    continuation.resume(isFinished)
                }
            }
        }
    }
}
