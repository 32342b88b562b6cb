/*
 * Shows a modal bottom sheet with a passage to read aloud, runs a countdown, records audio with
 * AudioRecorder and reports the finished file to the caller. CreateRecordingSheet owns the
 * recorder and turns its stateFlow into local flags through a LaunchedEffect, calling onFinish
 * when a Completed state arrives. CreateRecordingResult is the start button: when its countdown
 * ends, the callback sets autoRecord and starts the recorder, which swaps in the recording panel
 * and the cancel/finish row. RecordingTimer ticks feed audioDuration, which gates the finish
 * button and forces a stop at 60.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import android.app.Activity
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.CommonUtils
import com.dallezo.yixiao.aimagictools.R
import app.recorder.Completed
import app.recorder.Error
import app.recorder.Recorder2 as AudioRecorder
import app.recorder.Recording2
import components.RecordingTimer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
private fun CreateRecordingResult(
    onStart: () -> Unit
) {
    // Holds the countdown digit shown on the button; 0 means idle, and clicks are ignored while it
    // is non-zero, so one tap cannot start two countdowns.
    var index by remember { mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()

    val btnText = if (index == 0) {
        "开始录音"
    } else {
        "开始录音（$index）"
    }
    val gradientColors = listOf(Color(0xff82ccf8), Color(0xffffffff), Color(0xffbeb8ff))
    val gradient = Brush.verticalGradient(colors = gradientColors)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)
            .height(50.dp)
            .clip(RoundedCornerShape(25.dp))
            .background(gradient)
            .clickable {
                if (index == 0) {
                    coroutineScope.launch {
                        // The loop sets index to 3, 2, 1 and 0, waiting 1000 ms after each. The
                        // label reads "(3)", "(2)" and "(1)", then goes back to the plain text at
                        // 0.
                        var tmpIndex = 3
                        while (tmpIndex >= 0) {
                            index = tmpIndex
                            if (tmpIndex == 0) {
                                // onStart fires as soon as 0 is reached, before the last delay, so
                                // recording begins right away; the loop then ends one delay later
                                // with index left at 0.
                                onStart()
                            }
                            delay(1000)
                            tmpIndex--
                        }
                    }
                }
            }, contentAlignment = Alignment.Center
    ) {
        Text(text = btnText, color = Color.DarkGray)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateRecordingSheet(
    activity: Activity,
    content: String,
    onFinish: (name: String, filePath: String, duration: Long) -> Unit,
    onDismiss: () -> Unit,
) {
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    ) {
        // Rejects any move to Hidden, so the sheet cannot hide itself through its state; taking it
        // off screen is left to the caller reacting to onDismiss.
        it != SheetValue.Hidden
    }
    var filePath by remember { mutableStateOf("") }
    var isRecording by remember { mutableStateOf(false) }
    var autoRecord by remember { mutableStateOf(false) }
    var audioName by remember { mutableStateOf("") }
    // Last value reported by RecordingTimer. It is used both for the finish-button minimum and as
    // the duration passed to onFinish.
    var audioDuration by remember { mutableLongStateOf(0) }
    // Remembered so the same recorder instance, and its stateFlow, survives recomposition.
    val recorder = remember { AudioRecorder(activity) }
    val recordState by recorder.stateFlow.collectAsState()

    // Keyed on the collected state, so the block runs again only when the recorder emits a
    // different state value.
    LaunchedEffect(key1 = recordState) {
        when (recordState) {
            is Recording2 -> {
                isRecording = true
            }

            is Completed -> {
                isRecording = false
                // An explicit cast is needed because recordState is a delegated property, which
                // Kotlin will not smart-cast inside the when branch.
                val file = (recordState as Completed).file
                filePath = file.path
                // The name is the file name with every ".wav" removed, for example "abc.wav"
                // becomes "abc".
                audioName = file.name.replace(".wav", "")
                // The duration comes from the UI timer's last tick, not from the file itself.
                onFinish(audioName, filePath, audioDuration)
            }

            is Error -> {
                isRecording = false
                CommonUtils.showToast(activity, "录制失败")
            }

            else -> {}
        }
    }
    // Registered once for the sheet's lifetime. onDispose reads the current isRecording state, so
    // closing the sheet mid-recording stops the recorder.
    DisposableEffect(key1 = Unit) {
        onDispose {
            if (isRecording) {
                recorder.stop()
            }
        }
    }

    ModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = {
            onDismiss()
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xff222222), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
            ) {
                Text(
                    text = "请在安静的环境中朗读以下内容",
                    modifier = Modifier.align(Alignment.CenterStart),
                    fontSize = 15.sp,
                    color = Color.White,
                    fontWeight = FontWeight.W600
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_delete),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable {
                            onDismiss()
                        })
            }
            Spacer(modifier = Modifier.height(10.dp))
            Column(
                modifier = Modifier
                    .padding(15.dp)
                    .background(Color(0xff2c2c2c), RoundedCornerShape(12.dp))
                    .border(1.dp, Color(0xff433d4d), RoundedCornerShape(12.dp))
                    .padding(10.dp)
            ) {
                Text(
                    text = content,
                    fontSize = 13.sp,
                    color = Color.White,
                    fontWeight = FontWeight.W600,
                    lineHeight = 16.sp
                )
            }
            // Becomes true once the countdown finishes, showing the in-progress panel in place of
            // nothing.
            if (autoRecord) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .background(Color(0xff2c2c2c), RoundedCornerShape(12.dp))
                        .border(1.dp, Color(0xff433d4d), RoundedCornerShape(12.dp))
                        .padding(10.dp)
                ) {
                    val recordTip = "正在录音中..."
                    Text(text = recordTip, fontSize = 12.sp, color = Color.White, fontWeight = FontWeight.W600)
                    // The timer is composed only while the recorder reports Recording2, so it
                    // appears on start and is removed after Completed or Error.
                    if (isRecording) {
                        RecordingTimer(onTick = {
                            audioDuration = it
                            val MAX_VOICE_REC_TIME = 60
                            if (it >= MAX_VOICE_REC_TIME) {
                                // Reaching 60 stops the recorder; the resulting Completed state
                                // then drives onFinish through the LaunchedEffect, just as a
                                // manual finish does.
                                recorder.stop()
                            }
                        })
                    }
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
            // Before the countdown ends, only the start button shows; afterwards it is replaced by
            // the cancel and finish buttons.
            if (!autoRecord) {
                CreateRecordingResult {
                    // autoRecord is set before start() so the UI switches to the recording layout
                    // in the same frame the recorder is asked to start.
                    autoRecord = true
                    recorder.start()
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    val gradient = Brush.verticalGradient(
                        colors = listOf(
                            Color(0xffe1dee6),
                            Color(0xff605970),
                            Color(0xff564c6a)
                        )
                    )
                    Box(
                        modifier = Modifier
                            .padding(15.dp)
                            .weight(1f)
                            .height(50.dp)
                            .clip(RoundedCornerShape(25.dp))
                            .background(gradient)
                            .clickable {
                                // Cancel only notifies the caller. Any running recording is
                                // stopped by the DisposableEffect once the sheet leaves
                                // composition.
                                onDismiss()
                            }, contentAlignment = Alignment.Center
                    ) {
                        Text(text = "取消录制", color = Color.White)
                    }
                    val otherGradient = Brush.verticalGradient(
                        listOf(Color(0xff82ccf8), Color(0xffffffff), Color(0xffbeb8ff))
                    )
                    Box(
                        modifier = Modifier
                            .padding(15.dp)
                            .weight(1f)
                            .height(50.dp)
                            .clip(RoundedCornerShape(25.dp))
                            .background(otherGradient)
                            .clickable {
                                // Finishing needs a tick value of at least 10: with audioDuration
                                // 7 only a toast appears; with 12 the recorder stops, which leads
                                // to Completed and onFinish.
                                if (audioDuration < 10) {
                                    CommonUtils.showToast(activity, "录制音频时长需大于10秒")
                                } else {
                                    recorder.stop()
                                }
                            }, contentAlignment = Alignment.Center
                    ) {
                        Text(text = "录制完成", color = Color.DarkGray)
                    }
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
