/*
 * Suspend block that switches the player to a scene video. When videos is not empty, it stops
 * playback, parses the videoUrl of the SceneData at the position given by cursor.j() into a Uri,
 * and plays it through playUri.
 */
package app.ui.callbacks

import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import app.ui.lambda.playUri
import com.ql.recovery.bean.SceneData
import kotlinx.coroutines.CoroutineScope
import N.j

class VideoLoadCoroutine(
    private val cursor: N.d_2,
    private val videos: m0.p_2<Any?>,
    private val player: ExoPlayer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.cursor.j()
        val index = this.cursor.j()
        if (videos.isNotEmpty()) (videos[index] as SceneData).videoUrl
        // An empty videos list leaves the player as it was. An index outside the list throws
        // before playback stops.
        if (videos.isNotEmpty()) {
            this.player.stop()
            val uri = Uri.parse(
                (videos[this.cursor.j()] as SceneData).videoUrl
            )
            playUri(this.player, uri)
        }
    }
}
