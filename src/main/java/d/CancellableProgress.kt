package d

import c.a_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Wraps one progress run: the action is launched at construction and reads events from
 * progressChannel.
 */
internal class CancellableProgress(
    scope: CoroutineScope,
    var active: Boolean,
    progressAction: suspend (Flow<a_2>) -> Unit,
    controller: ProgressLifecycle,
) {
    // Back events are passed through this channel to the progress action
    @Suppress("PropertyName")
    val progressChannel = Channel<a_2>(Channel.BUFFERED)

    // Runs the progress action in the given scope
    @Suppress("MemberVisibilityCanBePrivate")
    val job = scope.launch {
        // The collector receives this instance so that it consumes this object's channel.
        ProgressCollector(
            controller = controller,
            progressAction = progressAction,
            holder = this@CancellableProgress
        ).collect()
    }

    fun cancel() {
        val exception = CancellationException("onBack cancelled")
        // The channel is cancelled before the job, which drops buffered events and fails the flow
        // with this exception.
        progressChannel.cancel(exception)
        job.cancel()
    }
}
