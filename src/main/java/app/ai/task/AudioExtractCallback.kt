package app.ai.task

import app.upload.UploadListener as ExtractCallback
import app.ui.callbacks.AINumberResultCallback
import app.ui.render.UiLambda
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel

/**
 * Receives the result of the audio extraction. On success the extracted path is handed
 * on to [task]; on error the message is forwarded to [errorSink]. Both are dispatched
 * through [viewModel].
 *
 * @property viewModel AI view model used to dispatch the follow-up work.
 * @property task Downstream task invoked with the extracted audio path.
 * @property outputName Name passed along with the path.
 * @property taskId Identifier of the audio-extraction task.
 * @property errorSink Callback invoked on extraction failure.
 */
class AudioExtractCallback(
    private val viewModel: AIViewModel,
    private val task: UiLambda,
    private val outputName: String,
    private val taskId: Long,
    private val errorSink: AINumberResultCallback,
) : ExtractCallback {
    /**
     * Both outcomes go through launchMain, so errorSink and task run as jobs dispatched by the
     * view model, not inline in this callback.
     */
    override fun onFailure(msg: String) {
        viewModel.launchMain(InvokeCallbackJob(errorSink, msg, null) as suspend () -> Unit)
    }

    override fun onSuccess(path: String) {
        // outputName and taskId are passed on unchanged alongside the extracted path.
        viewModel.launchMain(InvokeWithValueJob(task, path, outputName, taskId, null) as suspend () -> Unit)
    }
}
