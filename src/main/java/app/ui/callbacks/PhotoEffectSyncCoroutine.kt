/*
 * When the playing state is true, resets stage to -1, sets the visible state and pauses the player
 * if it is playing. Otherwise it waits, then writes into indexState the smallest index among the
 * visible items that analyzer reports. The stage, visible and index states are shared with the
 * caller, and the player is touched only on the playing branch.
 */
package app.ui.callbacks

import M.a
import M.g
import M.m
import androidx.compose.runtime.s
import androidx.compose.runtime.t
import androidx.media3.exoplayer.ExoPlayer

import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PhotoEffectSyncCoroutine(
    val player: ExoPlayer,
    val items: m0.p_2<*>,
    val analyzer: M.x_2,
    val playingState: androidx.compose.runtime.g1,
    val stage: androidx.compose.runtime.d0_2,
    val visibleState: androidx.compose.runtime.f0_2<*>,
    val indexState: androidx.compose.runtime.d0_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p: CoroutineScope) {
        val rounded = playingState.value as Boolean
        if (rounded) {
            val stageState = stage as androidx.compose.runtime.N0_2
            if (stageState.s() != -1) {
                stageState.t(-1)
            }
            AIPhotoEffectTemplateActivity.setPlaying(visibleState as androidx.compose.runtime.f0_2<Boolean>, true)
            if (player.isPlaying) {
                player.pause()
            }
            return
        }
        // If the coroutine is cancelled during this cancellable delay, it stops before any layout
        // is read or index written.
        delay(450L)
        if (items.isEmpty()) {
            return
        }
        val layoutInfo = analyzer.g()
        val visibleItems = layoutInfo.m
        val iterator = (visibleItems as Iterable<*>).iterator()
        // Find the visible item with the smallest index
        var nearest: Any? = if (!iterator.hasNext()) {
            null
        } else {
            iterator.next()
        }
        // Strict > keeps the first item seen among equal indices; visible indices 5, 3, 7 select
        // 3.
        if (iterator.hasNext()) {
            var minIndex = (nearest as M.q_2).a
            do {
                val next = iterator.next()
                val index = (next as M.q_2).a
                if (minIndex > index) {
                    nearest = next
                    minIndex = index
                }
            } while (iterator.hasNext())
        }
        val firstItem = nearest as M.q_2?
        if (firstItem != null) {
            val lastIndex = Z3.p_2.q0(items)
            // The chosen index goes through p with 0 and q0(items) as bounds before t writes it;
            // an empty visible list leaves indexState unchanged.
            val target = j0.c_2.p(firstItem.a, 0, lastIndex)
            val indexImpl = indexState as androidx.compose.runtime.N0_2
            indexImpl.t(target)
        }
    }
}
