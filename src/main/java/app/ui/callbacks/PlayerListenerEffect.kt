/*
 * Effect body that keeps a PlayerStateListener, built from isPlaying and the activity, attached to
 * the ExoPlayer while the effect is active.
 */
package app.ui.callbacks

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.dallezo.yixiao.aimagictools.ui.activity.VideoDetailActivity
import kotlin.jvm.internal.Lambda

class PlayerListenerEffect(

    val exoPlayer: ExoPlayer,
    val isPlaying: androidx.compose.runtime.f0_2<Boolean>,
    val activity: VideoDetailActivity

) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(p0: DisposableEffectScope): DisposableEffectResult {

        val listener = PlayerStateListener(isPlaying, activity)

        val player: Player = exoPlayer

        player.addListener(listener)

        // onDispose removes the same listener instance that was added, so each run of the effect
        // adds one listener and removes that one.
        return p0.onDispose {

            player.removeListener(listener)

        }

    }

}
