/*
 * Listens to the video result screen's player. Reaching STATE_READY dismisses the activity's HUD,
 * and any playback error shows a network error message. Each video size change writes a
 * width-to-height ratio into aspectRatio and then sets readyFlag to true.
 */
package app.ui.callbacks

import androidx.compose.runtime.t
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity

class VideoPlayerListener : Player.Listener {
    private val aspectRatio: androidx.compose.runtime.c0_2
    private val readyFlag: androidx.compose.runtime.f0_2<Boolean>
    private val activity: VideoResultActivity

    constructor(
        aspectRatio: androidx.compose.runtime.c0_2,
        readyFlag: androidx.compose.runtime.f0_2<Boolean>,
        activity: VideoResultActivity
    ) {
        this.aspectRatio = aspectRatio
        this.readyFlag = readyFlag
        this.activity = activity
    }

    override fun onPlaybackStateChanged(
        playbackState: Int
    ) {
        if (playbackState == Player.STATE_READY) {
            this.activity.dismissHud()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        this.activity.showError("视频加载失败，请检查网络设置")
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val width: Int = videoSize.width
        val height: Int = videoSize.height
        // A height of 0 keeps the ratio at 1.0 and avoids dividing by zero. For example, 1920 by
        // 1080 gives about 1.78.
        var aspectRatio: Float = 1.0f
        if (height > 0) {
            aspectRatio = width.toFloat() / height
        }
        (this.aspectRatio as androidx.compose.runtime.L0_2).t(aspectRatio)
        // The flag is set after the ratio is written, so when readyFlag reads true, aspectRatio
        // already holds the current video's ratio.
        this.readyFlag.value = true
    }
}
