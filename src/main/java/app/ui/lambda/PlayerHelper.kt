package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * rememberPlayer(...) is the compiled form ($composer, $default) of rememberExoPlayer(key,
 * lifecycleOwner, repeatMode, volume). Its JVM name is not callable from Kotlin, so it is called
 * through a composable lambda. DEFAULT_SOURCE: no lifecycle owner, so the player is not paused and
 * resumed with the screen.
 */
object PlayerHelper {
    @JvmField
    val DEFAULT_SOURCE: LifecycleOwner? = null

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberPlayer(
        key: Any?, lifecycleOwner: LifecycleOwner?, repeatMode: Int, volume: Float, composer: Composer, default: Int
    ): ExoPlayer {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val content: @Composable () -> ExoPlayer = {
            rememberExoPlayer(
                if (given(0) && key != null) key else Unit,
                if (given(1)) lifecycleOwner else null,
                if (given(2)) repeatMode else Player.REPEAT_MODE_ONE,
                if (given(3)) volume else 0.5f
            )
        }
        return (content as (Composer, Int) -> ExoPlayer)(composer, 0)
    }

    /** loadMedia(player, uri) = prepareUri: loads the item without starting playback. */
    @JvmStatic
    fun loadMedia(player: ExoPlayer, uri: android.net.Uri) = player.prepareUri(uri)
}
