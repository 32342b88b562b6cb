/*
 * Draws one voice row whose highlight depends only on whether its voiceId equals selectedId. A tap
 * starts the voice's sample on the shared player and reports the id, and the caller passes the new
 * selectedId back in.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.ql.recovery.bean.AnchorAudio

/**
 * One voice of the voice list: its name, highlighted when its id is selectedId. A tap plays the
 * voice's sample on player and hands its id to onSelect.
 */
@Composable
fun ComposeHelper.VoiceItem(voice: Any?, selectedId: String, player: ExoPlayer, onSelect: (String) -> Unit) {
    // The cast throws for anything that is not an AnchorAudio, null included.
    val audio = voice as AnchorAudio
    val selected = audio.voiceId == selectedId
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) Color(0xFF4A4460) else Color(0xFF222222), RoundedCornerShape(10.dp))
            .clickable {
                // setMediaItem replaces whatever the shared player held, so one preview plays at a
                // time; prepare loads the new item before play starts it.
                player.setMediaItem(MediaItem.fromUri(audio.url))
                player.prepare()
                player.play()
                onSelect(audio.voiceId)
            }
            .padding(horizontal = 15.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(audio.name, color = Color.White, fontSize = 14.sp, modifier = Modifier.weight(1f))
        // The empty text in unselected rows keeps the trailing slot in every row.
        Text(if (selected) "已选" else "", color = Color(0xFFB7B0FF), fontSize = 12.sp)
    }
}
