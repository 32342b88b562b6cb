/*
 * A coroutine body that points the given ExoPlayer at the bundled processing video through
 * prepareUri (PlayerUtils.setMediaUri: set and prepare) and ignores its scope.
 */
package app.ui.callbacks

import android.net.Uri

import androidx.media3.exoplayer.ExoPlayer

import app.ui.lambda.prepareUri

import kotlinx.coroutines.CoroutineScope

class ProcessingVideoCoroutine(
    val player: ExoPlayer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        player.prepareUri(Uri.parse("file:///android_asset/video/processing.mp4"))
    }
}
