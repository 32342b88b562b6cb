/*
 * Stops any current playback and refills the view model's sceneItems with the playable scenes of
 * the home scene whose name matches nameState.
 */
package app.home.scene

import androidx.media3.exoplayer.ExoPlayer
import app.ui.home.ResultUtils
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.SceneValue

class SceneLoadCoroutine{
    private val player: ExoPlayer
    private val viewModel: MainViewModel
    private val nameState: androidx.compose.runtime.MutableState<String>

    constructor(
        player: ExoPlayer,
        viewModel: MainViewModel,
        nameState: androidx.compose.runtime.MutableState<String>
    ) {
        this.player = player
        this.viewModel = viewModel
        this.nameState = nameState
    }

    fun run(result: Any?) {
        ResultUtils.throwOnFailure(result)
        if (player.isPlaying) {
            player.stop()
            player.clearMediaItems()
        }
        val name = nameState.value
        // Every homeScenes element is cast to SceneValue, so an element of another type throws
        // ClassCastException. When no name matches, sceneItems keeps its old contents.
        val item = viewModel.homeScenes.firstOrNull { (it as SceneValue).name == name } as SceneValue?
        if (item != null) {
            viewModel.sceneItems.clear()
            val validRawList =
                item.data.filter { it.videoUrl != null && it.classify != "123数字人" }
            viewModel.sceneItems.addAll(validRawList)
        }
    }
}
