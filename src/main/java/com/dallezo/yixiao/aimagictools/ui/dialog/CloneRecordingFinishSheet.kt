/*
 * Shows a bottom sheet after a voice recording ends, where the user can play the file back, edit
 * its name, and then either record again or submit the name. A LaunchedEffect takes a default name
 * from the path and prepares an ExoPlayer without starting it. A DisposableEffect attaches a
 * Player.Listener that copies playback events into Compose state (isPlaying, currentDuration), and
 * it removes the listener on dispose. While the player is playing, updateDuration polls the
 * position once a second in the composition's coroutine scope and feeds seconds to the progress
 * bar. The round icon either stops the player or restarts it from the beginning.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.component.AudioProgressBar
import app.widget.BottomSheetDialog as BottomSheetHost
import components.ClearableTextField as InputTextField
import widget.GradientButton
import app.ui.lambda.prepareUri
import app.ui.lambda.rememberExoPlayer
import app.util.CommonUtils
import com.dallezo.yixiao.aimagictools.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 录制完成弹窗
 * @param recordPath 音频路径
 * @param recordDuration 录制时长
 * @param onRecording 重新录制
 * @param onFinish 提交
 * @param onDismiss 关闭
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateRecordingFinishSheet(
    recordPath: String,
    recordDuration: Long,
    onRecording: () -> Unit,
    onFinish: (String) -> Unit, onDismiss: () -> Unit
) {
    // This state rejects every change to Hidden through confirmValueChange, and
    // skipPartiallyExpanded makes it go straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        confirmValueChange = { value ->
            value != SheetValue.Hidden
        },
        skipPartiallyExpanded = true
    )
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Text shown in the name field, seeded once from the file name in the LaunchedEffect below.
    var fileName by remember { mutableStateOf("") }
    var time by remember { mutableStateOf("") }
    var isPlaying by remember { mutableStateOf(false) }
    // Playback position as milliseconds divided by 1000. The bar's range is 0..recordDuration, so
    // this value is read in the same unit as recordDuration.
    var currentDuration by remember { mutableFloatStateOf(0.0f) }
    val exoPlayer =
        rememberExoPlayer(lifecycleOwner = LocalLifecycleOwner.current)

    // Coroutines launched here are cancelled when this composable leaves composition, and that
    // also ends any updateDuration polling chain.
    val scope = rememberCoroutineScope()



    // 初始化
    LaunchedEffect(Unit) {
        // The Unit key runs this block once when the sheet enters composition, not on each
        // recomposition.
        var name =
            File(recordPath).name
        // Only the part after the last dot is dropped. For example, "voice.take1.m4a" becomes
        // "voice.take1", and ".m4a" becomes an empty name that the submit check rejects.
        if (name.contains(".")) {
            name = name.substring(0, name.lastIndexOf("."))
        }
        fileName = name
        time = CommonUtils.second2Minute(recordDuration)
        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        // With playWhenReady false, preparing only loads the media, and sound starts only when the
        // play icon is tapped.
        exoPlayer.playWhenReady = false
        exoPlayer.prepareUri(Uri.parse(recordPath))
    }

    // The effect is keyed on the player, so if a different instance is returned, the old listener
    // is removed before a new one is added.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            // Any playback error puts the UI back to idle: play icon, bar at 0, and a toast.
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                isPlaying = false
                currentDuration = 0.0f
                CommonUtils.showToast(context, "播放失败")
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // 需要检查媒体，获取时长
                when (playbackState) {
                    Player.STATE_READY -> {
                        // 这时才能读取到总时长
                        exoPlayer.duration
                    }

                    // When playback ends, the icon switches back to play but the bar keeps its
                    // last value until the next restart seeks to 0.
                    Player.STATE_ENDED -> {
                        isPlaying = false
                    }
                }
            }

            // The parameter shadows the state of the same name, so this reads only the player's
            // flag. A fresh polling chain starts each time playback begins, and a chain ends on
            // its own once the player stops.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    updateDuration(exoPlayer, scope) { duration ->
                        currentDuration = duration
                    }
                }
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // Seeks, such as seekTo(0) on restart, update the bar at once instead of waiting
                // up to a second for the next poll. A position of 1500 ms gives 1.5f.
                currentDuration = exoPlayer.currentPosition / 1000.0f
                currentDuration
            }
        }

        // The listener is removed in onDispose, so events stop writing into this composable's
        // state after it leaves composition.
        exoPlayer.addListener(listener)
        onDispose {
            exoPlayer.removeListener(listener)
        }
    }

    // Closing the host calls the same onDismiss as the close icon.
    BottomSheetHost(onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFF222222),
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                .padding(horizontal = 15.dp)
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "录制完成",
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W600
                )
                // 关闭
                Image(
                    painter = painterResource(id = 2131230952),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable {
                            // Dismissal is left to the caller, which decides whether the sheet
                            // leaves composition.
                            onDismiss()
                        }
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(text = "请试听录音效果，满意后请点击提交，我们将使用此音频来复刻您的音色",
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(
                        Color(0xFF2C2C2C),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .border(1.dp, Color(0xFF433D4D), RoundedCornerShape(12.dp))
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .background(
                            Color(0xFF7C6FFC),
                            shape = RoundedCornerShape(22.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // 图标
                    Image(
                        painter = painterResource(id = if (isPlaying) R.drawable.icon_pause else R.drawable.icon_play_t),
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            // Stop resets the bar to 0. stop() also reports isPlaying false to the
                            // listener, which ends the polling chain at its next check.
                            if (isPlaying) {
                                isPlaying = false
                                currentDuration = 0.0f
                                exoPlayer.stop()
                                return@clickable
                            }
                            // The icon flips right away, before the player reports that playback
                            // has started.
                            isPlaying = true
                            // stop() leaves the player idle, so it has to be prepared again
                            exoPlayer.prepare()
                            // Seeking to 0 makes each tap play from the start, including after
                            // STATE_ENDED.
                            exoPlayer.seekTo(0)
                            exoPlayer.play()
                        },
                        contentScale = ContentScale.Fit
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                // The bar and the time text both come from recordDuration, so the time label does
                // not change during playback.
                Column {
                    // 播放进度
                    AudioProgressBar(
                        Modifier.padding(start = 5.dp),
                        currentDuration,
                        0f..recordDuration.toFloat()
                    )
                    // 时间
                    Text(text = time,
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W600
                    )
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(text = "音频文件名",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500
            )
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(53.dp)
                    .background(
                        Color(0xFF2C2C2C),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .border(1.dp, Color(0xFF433D4D), RoundedCornerShape(12.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field receives maxLength 20, which matches the "/20" in the counter beside
                // it.
                InputTextField(
                    modifier = Modifier
                        .height(53.dp)
                        .weight(1f),
                    value = fileName,
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W600
                    ),
                    maxLength = 20,
                    onValueChange = { newName ->
                        fileName = newName
                    }
                )

                Row {
                    // The counter shows the current length, for example "voice01" shows 7/20.
                    Text(text = fileName.length.toString(),
                        color = Color(0xFF999999),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W600
                    )
                    Text(text = "/20",
                        color = Color(0xFF999999),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.W600
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
            }

            Spacer(modifier = Modifier.height(30.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                GradientButton(
                    modifier = Modifier
                        .padding(15.dp)
                        .weight(1f)
                        .height(50.dp),
                    text = "重新录制", brush = Brush.linearGradient(
                        listOf(
                            Color(0xFFE1DEE6),
                            Color(0xFF605970),
                            Color(0xFF564C6A)
                        )
                    ),
                    textColor = Color.White
                ) {
                    // Re-recording is left to the caller, and this sheet does nothing to the
                    // player or the file here.
                    onRecording()
                }
                GradientButton(
                    modifier = Modifier
                        .padding(15.dp)
                        .weight(1f)
                        .height(50.dp),
                    text = "提交", brush = Brush.linearGradient(
                        arrayOf(
                            Color(0xFF82CCF8),
                            Color(0xFFFFFFFF),
                            Color(0xFFBEB8FF)
                        ).toList()
                    ),
                    textColor = Color.DarkGray
                ) {
                    // An empty name or a name of only spaces is refused with a toast. Any other
                    // name is passed on exactly as typed, without trimming.
                    if (fileName.isBlank()) {
                        CommonUtils.showToast(context, "音频文件名不能为空")
                        return@GradientButton
                    }
                    onFinish(fileName)
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * Waits one second, then reads the position in seconds; for example, 2500 ms gives 2.5f. If the
 * player is still playing, it schedules the next tick before it delivers the value, so the chain
 * repeats about once a second. Once playback has stopped, the chain ends and that last reading is
 * not delivered.
 */
private fun updateDuration(exoPlayer: ExoPlayer, scope: CoroutineScope, onValueChange: (Float) -> Unit) {
    scope.launch {
        delay(1000L)
        // The position is read before the isPlaying check, so the value delivered belongs to the
        // tick that confirmed playback is still running.
        val ms = (exoPlayer.currentPosition) / 1000.0f
        if (exoPlayer.isPlaying) {
            updateDuration(exoPlayer, scope, onValueChange)
            onValueChange(ms)
        }
    }
}
