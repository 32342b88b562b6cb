package app.home.scene

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.media3.exoplayer.ExoPlayer
import com.ql.recovery.bean.SceneData

/**
 * MediaScreens.MediaCard in compiled form ($composer, $changed), as the scene grid's item content
 * (app.ui.callbacks.ListItemLambda's else variant) calls it: the source composable through a composable lambda.
 */
@Suppress("UNCHECKED_CAST")
fun MediaScreens.MediaCard(player: ExoPlayer, data: SceneData, isActive: Boolean, onAction: () -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { MediaCard(player, data, isActive, onAction) }
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
