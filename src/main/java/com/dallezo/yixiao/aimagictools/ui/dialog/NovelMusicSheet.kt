/*
 * Shows a bottom sheet where the user picks one background track from a list, or picks no music,
 * and can preview tracks first. CreateNovelMusicSheet keeps the chosen track and the URL being
 * previewed as remembered state. It builds one "no music" row with CreateDefaultCell, then one
 * CreateMusicCell per list entry. Each row reports taps through callbacks, and the sheet updates
 * its state and calls onUse right away, so the caller learns of each choice as it happens, not
 * when the sheet closes. Previews go through a single player built from the current lifecycle and
 * shared by every row.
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
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dallezo.yixiao.aimagictools.R
import com.ql.recovery.bean.BackgroundAudio

import button.GradientTextButton as SelectChip
import header.SheetHeader
import app.ui.lambda.playUrl
import app.ui.lambda.rememberExoPlayer
import app.widget.BottomSheetDialog

@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun CreateNovelMusicSheet(
    list: List<BackgroundAudio>,
    audio: BackgroundAudio?,
    onUse: (BackgroundAudio?) -> Unit,
    onDismiss: () -> Unit
) {
    val sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )
    val lifecycle =  LocalLifecycleOwner.current.lifecycle
    // Seeded from audio only on first composition; remember has no key, so if the caller later
    // passes a different audio, the highlighted row does not follow it.
    val selectedAudio:MutableState<BackgroundAudio?> = remember { mutableStateOf(audio) }
    // Holds the URL of the track now previewing, and is cleared when the preview stops; each row
    // compares it with its own audioUrl to pick the pause or play icon.
    val playingUrl:MutableState<String> = remember { mutableStateOf("") }
    // One player serves every row, created against the lifecycle read above.
    val player = rememberExoPlayer(lifecycle)
    val config = LocalConfiguration.current
    BottomSheetDialog(
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFF222222),
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            // Both header icons run the same dismiss callback, so back and close behave alike.
            SheetHeader(
                title = "选择背景音乐",
                titleColor = Color.White,
                leftIcon = R.drawable.icon_misc_back,
                rightIcon = R.drawable.yiicon_close,
                leftClick = { onDismiss() },
                rightClick = {
                    onDismiss()
                })
            // Caps the list at half the screen height, e.g. an 800dp-tall screen gives at most
            // 400dp, and longer lists scroll inside that.
            LazyColumn(
                modifier = Modifier
                    .heightIn(max = (config.screenHeightDp * 0.5).toFloat().dp),
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // The "no music" row counts as selected whenever nothing is chosen, including when
                // the sheet opens with a null audio.
                item {
                    // The string the cell passes is ignored here; choosing this row clears the
                    // selection and reports null to the caller.
                    CreateDefaultCell(selectedAudio.value == null) {
                        selectedAudio.value = null
                        onUse(null)
                    }
                }
                // A row shows as selected when its item equals selectedAudio under ==, so the
                // match relies on BackgroundAudio's equals.
                items(list.size) { index ->
                    CreateMusicCell(
                        list[index], selectedAudio.value == list[index],
                        isPlaying = playingUrl.value == list[index].audioUrl,
                        onPlay = {
                            list[index].audioUrl.let {
                                // Tapping the track that is playing stops it
                                if (playingUrl.value == it) {
                                    playingUrl.value = ""
                                    player.stop()
                                } else {
                                    // Only one URL is stored, so starting this track turns its
                                    // icon to pause and sends whatever row was playing back to the
                                    // play icon.
                                    playingUrl.value = it
                                    player.playUrl(playingUrl.value)
                                }
                            }
                        }) {
                        // Choosing a track leaves any preview running; selection and playback are
                        // separate states.
                        selectedAudio.value = it
                        onUse(selectedAudio.value)
                    }
                }
            }
        }
    }
}

/**
 * Stateless row with a disc image under a play or pause overlay, the track name and time, and a
 * chip. The chip's label, gradient, border width and text color all switch on isSelect: selected
 * gives a three-colour gradient, no border and dark text, while unselected gives flat grey, a 1dp
 * border and white text. The overlay only starts or stops a preview, and only the chip selects,
 * passing back the same audio the row was given.
 */
@Composable
private fun CreateMusicCell(
    audio: BackgroundAudio,
    isSelect: Boolean,
    isPlaying: Boolean,
    onPlay: () -> Unit,
    onSelected: (BackgroundAudio) -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.width(45.dp).height(45.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.icon_music_disc),
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )
            // Only this overlay icon is clickable for preview; taps on the disc around it or on
            // the text do nothing.
            Image(
                painter = painterResource(if (isPlaying) R.drawable.icon_misc_pause else R.drawable.icon_misc_play),
                contentDescription = "",
                modifier = Modifier.clickable { onPlay() },
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        Column {
            Text(
                audio.name, color = Color.White, fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                audio.time, color = Color(0xFF999999), fontSize = 12.sp
            )
        }
        // The weighted spacer takes the leftover width, so the chip stays at the right edge
        // however long the name is.
        Spacer(modifier = Modifier.weight(1f))
        SelectChip(
            text = if (isSelect) "使用中" else "使用",
            gradient = Brush.horizontalGradient(
                if (isSelect) listOf(
                    Color(0xFF82CCF8),
                    Color(0xFFFFFFFF),
                    Color(0xFFBEB8FF)
                ) else listOf(
                    Color(0xFF333333),
                    Color(0xFF333333),
                    Color(0xFF333333)
                )
            ),
            fontSize = 12.sp,
            border = BorderStroke(if (isSelect) 0.dp else 1.dp, Color(0xFF433D4D)),
            textColor = if (isSelect) Color.DarkGray else Color.White,
            cornerRadius = 6.dp,
            onClick = { onSelected(audio) },
            modifier = Modifier.width(51.dp).height(28.dp)
        )
    }
}

/**
 * Same layout and chip styling as a music row, but with a fixed icon and label and no preview
 * control; its click always passes an empty string rather than a track.
 */
@Composable
private fun CreateDefaultCell(isSelect: Boolean, onSelected: (String) -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.width(45.dp).height(45.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.icon_music_close),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            "无背景音乐", color = Color.White, fontSize = 14.sp
        )
        // Pushes the chip to the right edge so it lines up with the chips in the track rows.
        Spacer(modifier = Modifier.weight(1f))
        SelectChip(
            text = if (isSelect) "使用中" else "使用",
            gradient = Brush.horizontalGradient(
                if (isSelect) listOf(
                    Color(0xFF82CCF8),
                    Color(0xFFFFFFFF),
                    Color(0xFFBEB8FF)
                ) else listOf(
                    Color(0xFF333333),
                    Color(0xFF333333),
                    Color(0xFF333333)
                )
            ),
            fontSize = 12.sp,
            border = BorderStroke(if (isSelect) 0.dp else 1.dp, Color(0xFF433D4D)),
            textColor = if (isSelect) Color.DarkGray else Color.White,
            cornerRadius = 6.dp,
            onClick = { onSelected("") },
            modifier = Modifier.width(51.dp).height(28.dp)
        )
    }
}
