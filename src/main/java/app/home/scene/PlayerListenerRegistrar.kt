/*
 * Attaches a PlayerEventListener to an ExoPlayer for the lifetime of a Compose DisposableEffect,
 * handing over the same state objects so the listener writes into them directly.
 */
package app.home.scene

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

class PlayerListenerRegistrar{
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

    /**
     * Each call builds a fresh listener and returns an onDispose result that removes that same
     * instance, so every registration is undone when the effect leaves or restarts.
     */
    fun register(scope: DisposableEffectScope): DisposableEffectResult {
        val listener =
            PlayerEventListener(player, loadingState, rangeState, indexState)
        player.addListener(listener)
        return scope.onDispose {
            player.removeListener(listener)
        }
    }
}
