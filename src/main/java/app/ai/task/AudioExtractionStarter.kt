package app.ai.task

import app.aitools.TypedWrapper
import session.UserSession
import app.ui.callbacks.AINumberResultCallback
import app.ui.render.UiLambda
import android.content.Context
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.ql.recovery.bean.OssParam

/**
 * Starts the audio extraction once an OSS param is available.
 *
 * On null param: forwards a failure message ("音频提取失败") to [failureSink].
 * On non-null param: lazily creates the [TypedWrapper] singleton (synchronized) and
 * hands it [sourcePath], wiring [AudioExtractCallback] with [task], [outputName]
 * and [taskId] to continue the pipeline.
 */
class AudioExtractionStarter(
    private val failureSink: AINumberResultCallback,
    private val context: Context,
    private val sourcePath: String,
    private val viewModel: AIViewModel,
    private val task: UiLambda,
    private val outputName: String,
    private val taskId: Long,
) : (OssParam?) -> Unit {
    override fun invoke(param: OssParam?) {
        if (param == null) {
            // A null param ends the pipeline here; the message goes to the same sink that later
            // receives extraction errors.
            failureSink.invoke("音频提取失败")
        } else {
            // Created on first use only; later calls reuse the existing instance.
            if (TypedWrapper.instance == null) {
                synchronized(TypedWrapper::class) {
                    if (TypedWrapper.instance == null) TypedWrapper.instance = TypedWrapper(0)
                }
            }
            val wrapper = TypedWrapper.instance!!
            // failureSink doubles as the callback's error sink, so both failure paths reach one
            // place; task continues only on success.
            wrapper.uploadFile(context, UserSession.userId().toIntOrNull() ?: 0, param, sourcePath, AudioExtractCallback(viewModel, task, outputName, taskId, failureSink))
        }
    }
}
