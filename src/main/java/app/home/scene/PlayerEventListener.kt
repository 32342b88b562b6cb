/*
 * Keeps Compose state in step with an ExoPlayer. Playback state drives a loading flag, while item
 * changes and errors write the absolute scene index into indexState. The player holds only the
 * scenes from rangeState's start onward, so each player index is shifted by start.
 */
package app.home.scene

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.home.ResultUtils

class PlayerEventListener : Player.Listener{
    private val player: ExoPlayer
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>
    private val rangeState: androidx.compose.runtime.MutableState<EventParam>
    private val indexState: androidx.compose.runtime.MutableIntState

    constructor(
        player: ExoPlayer,
        loadingState: androidx.compose.runtime.MutableState<Boolean>,
        rangeState: androidx.compose.runtime.MutableState<EventParam>,
        indexState: androidx.compose.runtime.MutableIntState
    ) {
        this.player = player
        this.loadingState = loadingState
        this.rangeState = rangeState
        this.indexState = indexState
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val currentIndex = player.currentMediaItemIndex
        // Only automatic advances update the index, so seeks and playlist changes leave indexState
        // alone. For example, start 5 and player index 2 give index 7.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            if(currentIndex<=rangeState.value.end){
                var index=rangeState.value.start+currentIndex
                indexState.intValue=index
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_ENDED -> {
                ResultUtils.setFlag(loadingState, true)
            }
            Player.STATE_BUFFERING -> ResultUtils.setFlag(loadingState, true)
            // READY alone is not enough, because the flag is cleared only while the player is
            // actually playing.
            Player.STATE_READY -> if (player.isPlaying) ResultUtils.setFlag(loadingState, false) else ResultUtils.setFlag(loadingState, true)
            Player.STATE_IDLE -> ResultUtils.setFlag(loadingState, true)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        ResultUtils.setFlag(loadingState, true)
        // With no next item, the method stops after raising the flag.
        if (player.nextMediaItemIndex == C.INDEX_UNSET) return
        val realIndex=rangeState.value.start+player.nextMediaItemIndex
        indexState.intValue=realIndex
        // Seeking to position 0 of the next item and calling prepare moves the player on past the
        // failed item. For example, start 5 and next index 3 set indexState to 8.
        player.seekTo(player.nextMediaItemIndex,0)
        player.prepare()

    }
}
