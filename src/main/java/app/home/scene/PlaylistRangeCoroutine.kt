/*
 * Loads the scenes between rangeState's start and end into the player as its playlist and starts
 * playback from the first of them, recording start as the current absolute index.
 */
package app.home.scene

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.ui.home.ResultUtils
import com.ql.recovery.bean.SceneData

class PlaylistRangeCoroutine{
    private val player: ExoPlayer
    private val scenes: List<SceneData>
    private val rangeState:androidx.compose.runtime.MutableState<EventParam>
    private val indexState: androidx.compose.runtime.MutableIntState
    constructor(
        player: ExoPlayer,
        scenes: List<SceneData>,
        rangeState: androidx.compose.runtime.MutableState<EventParam>,
        indexState: androidx.compose.runtime.MutableIntState
    ) {
        this.player = player
        this.scenes = scenes
        this.rangeState = rangeState
        this.indexState = indexState
    }

    fun run(result: Any?) {
        ResultUtils.throwOnFailure(result)
        rangeState.value.toString()
        // A negative start or an end of zero leaves the player untouched.
        if(rangeState.value.start>=0 && rangeState.value.end>0) {
            if (player.isPlaying) {
                player.stop()
                player.clearMediaItems()
            }
            if (scenes.isNotEmpty()) {
                // subList treats end as exclusive, so start 2 and end 5 queue scenes 2, 3 and 4.
                // It throws if end exceeds the scene count or start exceeds end.
                val urls = scenes.map { it.videoUrl }
                    .subList(rangeState.value.start, rangeState.value.end)
                val mediaItems = urls.map { MediaItem.fromUri(it) }
                player.clearMediaItems()
                player.setMediaItems(mediaItems)
                player.prepare()
                player.play()
                // indexState holds the absolute scene index, which matches player index 0 after
                // the seek below.
                indexState.intValue = rangeState.value.start
                player.seekTo(0, 0)
                player.prepare()
                player.play()
            }
        }
    }
}
