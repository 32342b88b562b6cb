package app.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/** What a screen's player effect returns (kind 1): when the effect leaves, the player is released. */
class PlayerDisposer(private val player: ExoPlayer, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
