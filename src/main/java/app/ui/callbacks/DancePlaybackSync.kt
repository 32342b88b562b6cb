/*
 * While beatTrack is true, clears the pause index, marks playback as started and pauses the
 * player. Otherwise it waits briefly and points the current index at the topmost visible list row.
 */
package app.ui.callbacks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.exoplayer.ExoPlayer
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity
import kotlinx.coroutines.delay

class DancePlaybackSync(
    private val stage: ExoPlayer,
    private val player: SnapshotStateList<*>,
    private val uriList: LazyListState,
    private val beatTrack: State<Boolean>,
    private val pauseIndexState: MutableIntState,
    private val startedState: MutableState<Boolean>,
    private val currentIndexState: MutableIntState,
) {
    suspend fun run() {
        if (beatTrack.value) {
            if (pauseIndexState.intValue != -1) {
                pauseIndexState.intValue = -1
            }
            AIDancingTemplateActivity.setFlag(startedState, true)
            stage.takeIf { it.isPlaying }?.pause()
            return
        }
        // delay is cancellable, so if the coroutine is cancelled during the 450 ms wait, the
        // current index is left unchanged.
        delay(450)
        // The empty check keeps lastIndex at 0 or more, which coerceIn below requires.
        if (player.isEmpty()) return
        // Move the current index to the first visible item.
        val nearest = uriList.layoutInfo.visibleItemsInfo.minByOrNull { it.index }
        nearest?.let {
            // With visible rows 3 to 5 and four items, the index becomes 3; with three items it is
            // clamped to 2.
            currentIndexState.intValue = it.index.coerceIn(0, player.lastIndex)
        }
    }
}
