package app.ui.render

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

/**
 * What a player's DisposableEffect returns (kinds 4 and 5): when the effect leaves, the listener
 * it added comes off the same player.
 */
class RenderDisposable(private val kind: Int, private val player: Player, private val listener: Player.Listener) :
    DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
    }
}
