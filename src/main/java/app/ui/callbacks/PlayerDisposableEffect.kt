/*
 * Effect body that attaches a new PlayerStateListener2 to the player and returns a
 * RenderDisposable holding the player and that listener. The argument is ignored, and each call
 * registers a separate listener.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.render.RenderDisposable

class PlayerDisposableEffect(
    private val player: ExoPlayer,
    private val sceneDataList: SnapshotStateList<*>,
    private val onPlaying: MutableState<Boolean>,
    private val keepPlaying: State<Boolean>,
    private val currentIndex: MutableIntState,
    private val trigger: MutableIntState,
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        // trigger is passed as the listener's playLength, which is the state the listener writes
        // the next item index into.
        val listener: Player.Listener = PlayerStateListener2(player, sceneDataList, onPlaying, keepPlaying, currentIndex, trigger)
        player.addListener(listener)
        return RenderDisposable(4, player, listener)
    }
}
