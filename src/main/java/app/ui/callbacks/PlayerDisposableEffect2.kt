/*
 * Effect callback that ignores its argument and builds a PlaybackStateListener from the player,
 * its holder and four UI states. It registers that listener on the player. It then returns a
 * RenderDisposable of variant 5 that holds both the player and the listener.
 */
package app.ui.callbacks

import androidx.compose.runtime.d0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.g1
import androidx.media3.exoplayer.ExoPlayer
import app.ui.render.RenderDisposable as EffectDisposeResult
import kotlin.jvm.internal.Lambda
import m0.p_2
import app.ui.callbacks.PlaybackStateListener as PlayerListener

/** ExoPlayer DisposableEffect 监听器 */
class PlayerDisposableEffect2(
    val player: ExoPlayer,
    val playerHolder: p_2<*>,
    val isPlayingState: f0_2<Boolean>,
    val focusState: g1,
    val positionState: d0_2,
    val durationState: d0_2
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val listener = PlayerListener(
            player,
            playerHolder,
            isPlayingState,
            focusState as androidx.compose.runtime.State<Boolean>,
            positionState,
            durationState
        )
        // The listener is added before the result is built, so the returned object always refers
        // to a listener that is already registered.
        player.addListener(listener)
        return EffectDisposeResult(5, player, listener)
    }
}
