/*
 * A bottom sheet for picking a dubbing voice, with a speed slider that drives a shared player. The
 * sheet keeps the selected voice's URL, the URL now previewing and the slider value, and
 * recomposes each row from these. Each row reports preview taps to the sheet, which starts or
 * stops the one player. It reports "use" taps, which update the selection and call onUse. Speed
 * changes update the player and are passed on through onSpeedChanged.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.PlaybackParameters
import button.GradientTextButton
import com.dallezo.yixiao.aimagictools.R
import com.ql.recovery.bean.DubbingAudio
import app.ui.lambda.playUrl
import app.ui.lambda.rememberExoPlayer
import titlebar.OptionTitleRow
import app.widget.BottomSheetDialog
import common.ValueSlider as SpeedSlider

// region Composables
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun CreateNovelAnchorSheet(
    list: List<DubbingAudio>,
    defaultAudio: DubbingAudio,
    defaultSpeed: Float,
    onUse: (DubbingAudio) -> Unit,
    onSpeedChanged: (Float) -> Unit,
    onDismiss: () -> Unit,
) {
    rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )
    val playerLifecycleOwner = LocalLifecycleOwner.current.lifecycle
    // Voices are identified by audioUrl, so rows sharing a URL all show as selected. remember has
    // no key, so a later defaultAudio is ignored after the first composition.
    var selectedId by remember { mutableStateOf(defaultAudio.audioUrl) }
    // An empty string means no preview is playing; only one URL is tracked at a time.
    var playingUrl by remember { mutableStateOf("") }
    // This holds the slider value, not the playback rate; the player gets 100 times this value.
    var speed by remember { mutableFloatStateOf(defaultSpeed) }
    val player = rememberExoPlayer(playerLifecycleOwner)
    val configuration = LocalConfiguration.current
    // The screen height in dp is used below to cap the list at half the screen.
    val screenHeight = configuration.screenHeightDp
    BottomSheetDialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF222222), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        ) {
            Spacer(Modifier.height(15.dp))
            val textColor = Color.White
            // Tapping the title row and its dismiss action both close the sheet through onDismiss.
            OptionTitleRow(
                title = "选择文案配音",
                titleColor = textColor,
                icon = R.drawable.ic_voice,
                endIcon = R.drawable.arrow_down_black,
                onClick = { onDismiss() },
                onDismiss = { onDismiss() }
            )
            Row(
                modifier = Modifier.padding(horizontal = 15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "语速",
                    color = textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                // The slider value is a hundredth of the playback speed
                SpeedSlider(
                    Modifier
                        .padding(horizontal = 15.dp)
                        .weight(1f),
                    speed,
                    {
                        // The raw slider value is stored and reported through onSpeedChanged, so
                        // callers receive the hundredth-scale value.
                        speed = it
                        // Media3 requires a positive speed, so a value of 0 skips the player
                        // update but is still stored and reported. For example, 0.02 sets a rate
                        // of 2.0, and the range top of 0.03 gives 3.0.
                        if (it > 0f) player.playbackParameters = PlaybackParameters(100 * it)
                        onSpeedChanged(it)
                    },
                    0f..0.03f
                )
                // The label rounds speed times 100 to a whole number, so 0.02 shows "2X".
                // String.format uses the default locale.
                Text(
                    "${
                        String.format(
                            "%.0f",
                            speed * 100
                        )
                    }X",
                    color = textColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Spacer(Modifier.height(20.dp))
            // The list grows with its content up to half the screen height, for example 400dp on
            // an 800dp screen, and scrolls beyond that.
            LazyColumn(
                modifier = Modifier.heightIn(max = (screenHeight * 0.5).dp),
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // Rows are keyed by position, so reordering the list moves remembered row state by
                // index.
                items(list.size) { index ->
                    CreateMusicCell(
                        list[index],
                        isSelect = selectedId == list[index].audioUrl,
                        isPlaying = playingUrl == list[index].audioUrl,
                        onPlay = {
                            val audioUrl = list[index].audioUrl
                            if (playingUrl == audioUrl) {
                                // Tapping the row that is already previewing acts as a toggle: it
                                // clears the marker and stops playback.
                                playingUrl = ""
                                player.stop()
                            } else {
                                // Tapping a different row switches the marker before playing, so
                                // only the new row shows the pause icon.
                                playingUrl = audioUrl
                                player.playUrl(playingUrl)
                            }
                        },
                        onSelected = { voiceId ->
                            selectedId = voiceId
                            onUse(list[index])
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one voice row: a play/pause button over a background, then the name and sex, then a "use"
 * button. The row holds no state of its own and shows selection and playback only through isSelect
 * and isPlaying. Taps are reported back through onPlay and onSelected, the second with the audio
 * URL.
 */
@Composable
private fun CreateMusicCell(
    audio: DubbingAudio,
    isSelect: Boolean,
    isPlaying: Boolean,
    onPlay: () -> Unit,
    onSelected: (String) -> Unit
) {
    Row(
        Modifier.padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .width(45.dp)
                .height(45.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(R.drawable.textbot_bg),
                "",
                contentScale = ContentScale.FillBounds
            )
            // Only this icon is clickable, not the whole row. It shows pause while this row's URL
            // is the one playing.
            Image(
                painterResource(if (isPlaying) R.drawable.pause_bg else R.drawable.play_bg),
                "",
                Modifier.clickable { onPlay() },
                contentScale = ContentScale.Fit
            )
        }
        Spacer(Modifier.width(10.dp))
        Column {
            Text(
                audio.name,
                color = Color.White,
                fontSize = 14.sp
            )
            Spacer(Modifier.height(5.dp))
            Text(
                audio.sex,
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
        }
        // The selected row's label changes to "in use". Tapping it again still calls onSelected,
        // so onUse fires again.
        val textTitle = if (isSelect) "使用中" else "使用"

        val textColor = if (isSelect) Color.Black else Color.White
        // The selected row gets a three-colour gradient with black text; other rows use a flat
        // gradient of one grey so the same Brush API serves both.
        val bgColor = if (isSelect) {
            listOf(
                Color(0xFF82CCF8),
                Color(0xFFFFFFFF),
                Color(0xFFBEB8FF)
            )
        } else {
            listOf(
                Color(0xFF333333),
                Color(0xFF333333),
                Color(0xFF333333)
            )
        }

        // The border is hidden on the selected button by giving it zero width rather than removing
        // the stroke.
        val borderWidth = if (isSelect) 0.dp else 1.dp
        // The weighted spacer takes the leftover width, pushing the button to the row's end.
        Spacer(Modifier.weight(1f))
        GradientTextButton(
            Modifier
                .width(51.dp)
                .height(28.dp),
            textTitle,
            Brush.horizontalGradient(bgColor),
            6.dp,
            textColor,
            12.sp,
            BorderStroke(borderWidth, Color(0xFF433D4D))
        ) { onSelected(audio.audioUrl) }
    }
}
// endregion
