/*
 * R8's static name for a private lambda of media3's SimpleBasePlayer (androidx.media3.common.SimpleBasePlayer):
 * p(player, operation) = the body updateStateForPendingOperation runs when a pending operation is done (drops it
 * and updates the state once none is left), reached by reflection.
 */
package media3

import com.google.common.util.concurrent.ListenableFuture

object SimpleBasePlayer {
    @JvmStatic
    fun p(player: androidx.media3.common.SimpleBasePlayer, operation: ListenableFuture<*>) {
        callPrivateLambda(androidx.media3.common.SimpleBasePlayer::class.java, "updateStateForPendingOperation", player, operation)
    }

    // s(player, listener, flags) = the body of its ListenerSet's iteration-finished event: the listener gets the
    // player's events of the flags collected in the iteration.
    @JvmStatic
    fun s(player: androidx.media3.common.SimpleBasePlayer, listener: androidx.media3.common.Player.Listener, flags: androidx.media3.common.FlagSet) {
        listener.onEvents(player, androidx.media3.common.Player.Events(flags))
    }
}
