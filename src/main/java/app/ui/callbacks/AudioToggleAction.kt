/*
 * Toggles playback for one list entry, using the shared playingUrlState as the record of which URL
 * is playing, so one click either stops that URL or switches the player to this entry.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.ui.lambda.playUrl
import com.dallezo.yixiao.aimagictools.ui.activity.AIAnchorActivity
import com.ql.recovery.bean.AnchorAudio
import com.ql.recovery.bean.Recording

/**
 * 点击播放按钮：正在播放同一地址时停止，否则播放该地址
 * mode:
 *  0: AnchorAudio列表
 *  else: Recording列表
 */
class AudioToggleAction(private val audioList:List<*>,private val index:Int,private val player: ExoPlayer,private val playingUrlState: MutableState<String>,private val mode:Int):Function0<Unit> {
    override fun invoke() {
        when(mode){
            // Each entry is cast to the class that mode implies, so a mode that doesn't match the
            // list's element type throws ClassCastException, as does an index out of range.
            0->if (playingUrlState.value == (audioList[index] as AnchorAudio).url){
                playingUrlState.value = ""
                player.stop()
            }else{
                playingUrlState.value = (audioList[index] as AnchorAudio).url
                // The player is given the state value just set, so the state and the player always
                // name the same URL.
                player.playUrl(playingUrlState.value)
            }
            else->if (playingUrlState.value == (audioList[index] as Recording).recordUrl) {
                playingUrlState.value = ""
                player.stop()
            } else {
                playingUrlState.value = (audioList[index] as Recording).recordUrl
                player.playUrl(playingUrlState.value)
            }
        }

    }

}
