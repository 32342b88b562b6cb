/*
 * Keeps at most one CancellableProgress. A start cancels the old holder and launches a new one,
 * each event goes into its channel, completion closes that channel so the action's flow ends, and
 * cancellation stops it. scope and action must be set before any holder is made.
 */
package d

import c.a_2
import c.q_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class ProgressLifecycle(enabled: Boolean) : q_2(enabled) {
    lateinit var scope: CoroutineScope
    lateinit var action: suspend (Flow<a_2>) -> Unit

    var holder: CancellableProgress? = null
    var resumed = false

    // Cancels the running progress
    override fun a() {
        holder?.cancel()
        holder?.active = false
        resumed = false
    }

    // Completes the progress flow
    override fun b() {
        when {
            // An inactive holder was cancelled or never started, so it is dropped instead of
            // closed.
            holder?.active == false -> {
                holder?.cancel()
                holder = null
            }
        }

        if (holder == null) {
            // With no live progress, a fresh holder still runs the action, and the close below
            // ends its flow at once.
            holder = CancellableProgress(scope, false, action, controller = this)
        }

        holder?.progressChannel?.close()
        holder?.active = false
        resumed = false
    }

    // Forwards a back event to the progress flow
    override fun c(event: a_2) {
        super.c(event)
        // trySend never suspends, and events sent after close or cancel are dropped.
        holder?.progressChannel?.trySend(event)
    }

    // Starts a new progress
    override fun d(event: a_2) {
        super.d(event)
        holder?.cancel()
        if (a) holder = CancellableProgress(scope, true, this.action, controller = this)
        resumed = true
    }
}
