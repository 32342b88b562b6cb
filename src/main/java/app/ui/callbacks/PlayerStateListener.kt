/*
 * Mirrors Media3 playback state into a Boolean MutableState: idle, ended and buffering set it to
 * true, ready sets it to false, and any other state value leaves it unchanged.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.util.CommonUtils
import com.dallezo.yixiao.aimagictools.ui.activity.VideoDetailActivity

class PlayerStateListener(private val playingState: MutableState<Boolean>, private val activity:VideoDetailActivity) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                playingState.value=true
            }
            Player.STATE_ENDED -> {
                playingState.value=true
            }
            Player.STATE_BUFFERING -> {
                playingState.value=true
            }
            Player.STATE_READY -> {
                playingState.value=false
            }
        }
    }

    /**
     * Shows a toast using the activity as context, then sets the state to true, the same value
     * used for idle and ended.
     */
    override fun onPlayerError(error: PlaybackException) {
        CommonUtils.showToast(activity, "播放错误")
        playingState.value=true
    }
}
