/*
 * Gives the progress action the holder's event channel as a flow, and fails if the action returns
 * without finishing that flow.
 */
package d

import c.a_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

internal class ProgressCollector(
    private val controller: ProgressLifecycle,
    private val progressAction: suspend (Flow<a_2>) -> Unit,
    private val holder: CancellableProgress,
) {

    suspend fun collect() {
            // Nothing is collected while the callback is disabled
            if(!controller.a) return

            var collected = false
            val flow = holder.progressChannel
                .consumeAsFlow()
                .onCompletion { collected = true }
            progressAction(flow)
            // onCompletion runs once the flow ends normally, with an error or by cancellation, so
            // an action that never collects it lands here.
            if(!collected) throw IllegalStateException("You must collect the progress flow")

    }
}
