/*
 * Plays the first scene in the second entry of data, after setting the aspect-ratio state to that
 * scene's ratio; fewer than two entries does nothing.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableFloatState
import androidx.media3.exoplayer.ExoPlayer
import app.ui.lambda.playUrl
import com.ql.recovery.bean.SceneValue

suspend fun SceneVideoPlayerEffect(data: List<SceneValue>,player: ExoPlayer,aspectRatio: MutableFloatState){
    if (data.size > 1) {
        val sceneDatas = data[1].data
        if (sceneDatas.isNotEmpty()){
            //更新画面比例
            aspectRatio.floatValue=sceneDatas[0].ratio
            // A null videoUrl throws here.
            player.playUrl(sceneDatas[0].videoUrl!!)
        }
    }
}
