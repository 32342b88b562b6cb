/*
 * Media3 player listener that drives an overlay flag through
 * AIPhotoEffectTemplateActivity.setPlaying. When looping is off, it requests the next item by
 * writing nextIndexState. Playback end and player errors take the same path, so a failing item is
 * skipped just like a finished one.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity
import m0.p_2

class PlaybackStateListener(
    val player: ExoPlayer,
    val items: p_2<*>,
    val showOverlay: MutableState<Boolean>,
    val loopEnabled: State<Boolean>,
    val indexState: MutableIntState,
    val nextIndexState: MutableIntState
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // The values 1 and 2 are Player.STATE_IDLE and STATE_BUFFERING, 3 is STATE_READY and 4 is
        // STATE_ENDED; when the player is ready, the value passed is the inverse of isPlaying.
        when (playbackState) {
            1, 2 -> AIPhotoEffectTemplateActivity.setPlaying(showOverlay, true)
            3 -> AIPhotoEffectTemplateActivity.setPlaying(showOverlay, !player.isPlaying)
            4 -> {
                AIPhotoEffectTemplateActivity.setPlaying(showOverlay, true)
                // move on to the next item once playback has ended
                if (!loopEnabled.value) {
                    val nextIdx = indexState.intValue + 1
                    // There is no wrap-around: at index 2 of 3 items, nextIdx 3 is not below 3, so
                    // nextIndexState keeps its value.
                    if (nextIdx < items.size) {
                        nextIndexState.intValue = nextIdx
                    }
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        AIPhotoEffectTemplateActivity.setPlaying(showOverlay, true)
        if (!loopEnabled.value) {
            val nextIdx = indexState.intValue + 1
            if (nextIdx < items.size) {
                nextIndexState.intValue = nextIdx
            }
        }
    }
}
