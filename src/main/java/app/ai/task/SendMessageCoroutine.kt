package app.ai.task

import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.ql.recovery.bean.SendMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Streams a send-message request and forwards thinking/content deltas.
 *
 * Buffers the repository stream and runs it on IO. Each delta is delegated
 * to [onChunk]. On a stream error: resets the view model's request limiter and
 * invokes [onCompleteCallback]. Note: normal completion does NOT call onCompleteCallback.
 */
suspend fun sendMessageCoroutine(
    viewModel: AIViewModel,
    message: SendMessage,
    onCompleteCallback: () -> Unit,
    onChunk: (thinking: String, content: String) -> Unit
) {
    // flowOn moves the upstream and buffer to IO; catch, collect and onChunk stay on the caller's
    // context. onCompleteCallback is also handed to the repository, which calls it when the reply ends.
    viewModel.repository.createOrUpdate(
        message,
        onCompleteCallback
    )
        .buffer()
        .flowOn(Dispatchers.IO)
        .catch { e ->
            e.message
            // The exception is not rethrown, so after resetting and signalling completion the
            // caller returns normally.
            viewModel.requestLimiter.clearBuffer()
            onCompleteCallback()
        }
        .collect { (thinking, content) ->
            onChunk(thinking, content)
        }
}
