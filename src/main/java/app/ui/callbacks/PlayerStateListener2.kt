/*
 * Player.Listener that passes a flag derived from the playback state to
 * AIDancingTemplateActivity.setFlag. When an item ends or fails, it advances by writing the next
 * index into playLength. Ending and errors follow the same rule: there is no advance while
 * keepPlaying is true or when the current item is the last one.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity

class PlayerStateListener2(
    private val player: ExoPlayer,
    private val sceneDataList: SnapshotStateList<*>,
    private val onPlaying: MutableState<Boolean>,
    private val keepPlaying: State<Boolean>,
    private val currentIndex: MutableIntState,
    private val playLength: MutableIntState,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE, Player.STATE_BUFFERING -> {
                AIDancingTemplateActivity.setFlag(onPlaying, true)
            }
            Player.STATE_READY -> {
                // When the player is ready, the flag is the inverse of isPlaying, so a ready but
                // paused player passes true.
                AIDancingTemplateActivity.setFlag(onPlaying, !player.isPlaying)
            }
            Player.STATE_ENDED -> {
                AIDancingTemplateActivity.setFlag(onPlaying, true)
                // keepPlaying being true stops the advance. Otherwise currentIndex 2 with 5 items
                // writes 3, while currentIndex 4 with 5 items leaves playLength unchanged.
                if (keepPlaying.value) return
                if (currentIndex.intValue + 1 < sceneDataList.size) {
                    playLength.intValue = currentIndex.intValue + 1
                }
            }
        }
    }

    /**
     * Errors follow the same steps as STATE_ENDED.
     */
    override fun onPlayerError(error: PlaybackException) {
        AIDancingTemplateActivity.setFlag(onPlaying, true)
        if (keepPlaying.value) return
        if (currentIndex.intValue + 1 < sceneDataList.size) {
            playLength.intValue = currentIndex.intValue + 1
        }
    }
}
