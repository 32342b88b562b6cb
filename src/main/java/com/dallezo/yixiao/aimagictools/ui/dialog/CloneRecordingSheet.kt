/*
 * Shows a bottom-sheet dialog that records the user reading a passage aloud and hands the finished
 * audio file to the caller. Recording starts once when the dialog enters composition. After that,
 * the recorder's state flow drives the local state: Recording2 switches the timer on, and
 * Completed passes the name, path and last measured duration to onFinish. Duration comes only from
 * the timer callback, which also stops the recorder at 60, while the finish button stops it only
 * at 10 or more. If the dialog leaves composition while recording is on, the recorder is stopped.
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
import androidx.compose.material3.Text
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.recorder.Completed
import app.recorder.Error
import app.recorder.Recorder2 as AudioRecorder
import app.recorder.Recording2
import widget.GradientButton
import components.RecordingTimer
import app.util.CommonUtils as ToastUtils
import app.widget.BottomSheetDialog

@Composable
fun CreateVoiceRecordingDialog(
  activity: Activity,
  content: String = "梦想，是夜空中最亮的星，照亮我们前行的道路；梦想，是远方的灯塔，指引我们穿越茫茫大海。然而，梦想的实现并非一蹴而就，它需要我们用坚持去浇灌，用勇气去捍卫",
  onFinish: (String, String, Long) -> Unit,
  onDismiss: () -> Unit
) {
  val sheetState = rememberModalBottomSheetState(
    skipPartiallyExpanded = true,
    confirmValueChange = {
      it != SheetValue.Hidden
    }
  )
  var filePath by remember { mutableStateOf("") }
  var isRecording by remember { mutableStateOf(false) }
  var audioName by remember { mutableStateOf("") }
  // Only the timer callback updates this, so it holds the last value reported before stopping, and
  // Completed reports that value as the clip length.
  var audioDuration by remember { mutableLongStateOf(0L) }
  // Remembered so that recompositions keep one recorder, whose stateFlow feeds recordState below.
  val recorder = remember { AudioRecorder(activity) }
  val recordState by recorder.stateFlow.collectAsState()

  // 开始录音
  LaunchedEffect(Unit) {
    // The Unit key runs this once each time the dialog enters composition, not on every
    // recomposition.
    recorder.start()
  }
  // Re-runs for each new state value, so each transition is handled once as it arrives.
  LaunchedEffect(recordState) {
    when (val state = recordState) {
      is Recording2 -> {
        isRecording = true
      }

      is Completed -> {
        isRecording = false
        val file = state.file
        filePath = file.path
        // For example, a file named take1.wav gives the name take1; every occurrence of .wav in
        // the name is removed, not just a trailing one.
        audioName = file.name.replace(".wav", "")
        // The duration passed here is whatever the timer last reported, and it stays 0 if the
        // timer never ticked.
        onFinish.invoke(audioName, filePath, audioDuration)
      }

      is Error -> {
        // Turning this off removes the timer, and the dispose step will not call stop; onFinish is
        // not called and the sheet stays open.
        isRecording = false
        ToastUtils.showToast(activity, "录制失败")
      }

      else -> {}
    }
  }
  DisposableEffect(Unit) {
    onDispose {
      // The current isRecording value is read when disposal happens, so stop is called only if no
      // Completed or Error state has arrived yet.
      if (isRecording) {
        recorder.stop()
      }
    }
  }
  BottomSheetDialog(
    onDismissRequest = onDismiss
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(Color(0xFF222222), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
    ) {
      Spacer(Modifier.height(20.dp))
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 15.dp)
      ) {
        Text(
          text = "录制中，请朗读",
          modifier = Modifier.align(Alignment.CenterStart),
          color = Color.White,
          fontSize = 15.sp,
          fontWeight = FontWeight.W600
        )
        Image(
          painter = painterResource(id = 2131230952),
          contentDescription = "",
          modifier = Modifier
            .align(Alignment.CenterEnd)
            .clickable { onDismiss() }
        )
      }
      Spacer(Modifier.height(10.dp))
      Column(
        modifier = Modifier
          .padding(15.dp)
          .background(Color(0xFF2C2C2C), RoundedCornerShape(12.dp))
          .border(1.dp, Color(0xFF433D4D), RoundedCornerShape(12.dp))
          .padding(10.dp)
      ) {
        Box(modifier = Modifier.height(20.dp)) {
          Image(
            painter = painterResource(id = 2131231451),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomStart)
          )
          Text(
            text = "请在安静的环境下，朗读以下内容",
            color = Color.White,
            fontSize = 12.sp
          )
        }
        Spacer(Modifier.height(15.dp))
        Text(
          text = content,
          color = Color.White,
          fontSize = 13.sp,
          fontWeight = FontWeight.W600
        )
      }
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(15.dp)
          .background(Color(0xFF2C2C2C), RoundedCornerShape(12.dp))
          .border(1.dp, Color(0xFF433D4D), RoundedCornerShape(12.dp))
          .padding(10.dp)
      ) {
        Text(
          text = "正在录音中...",
          color = Color.White,
          fontSize = 12.sp,
          fontWeight = FontWeight.W600
        )
        // The timer is composed only while the latest state is Recording2, so it disappears after
        // Completed or Error and audioDuration stops changing.
        if (isRecording) {
          // 计时回调，满 60 秒自动停止录音
          RecordingTimer { duration ->
            audioDuration = duration
            // At 60 or more, recording stops on its own; Completed then reports the file.
            if (duration >= 60) {
              recorder.stop()
            }
          }
        }
      }
      Spacer(Modifier.height(30.dp))
      Row(
        modifier = Modifier.fillMaxWidth()
      ) {
        // Cancel only calls onDismiss; the recorder is stopped by the dispose step once the caller
        // removes this dialog while recording is still on.
        GradientButton(
          modifier = Modifier
            .padding(15.dp)
            .weight(1f)
            .height(50.dp),
          text = "取消录制",
          brush = Brush.verticalGradient(
            listOf(Color(0xFFE1DEE6), Color(0xFF605970), Color(0xFF564C6A))
          ),
          textColor = Color.White,
          onClick = {
            onDismiss()
          }
        )
        // Below 10 this shows a toast and returns with recording still running, for example at 9.
        // At 12 it calls stop, and the resulting Completed state reaches onFinish through the
        // state effect.
        GradientButton(
          modifier = Modifier
            .padding(15.dp)
            .weight(1f)
            .height(50.dp),
          text = "录制完成",
          brush = Brush.horizontalGradient(
            listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))
          ),
          textColor = Color.DarkGray,
          onClick = {
            if (audioDuration < 10) {
              ToastUtils.showToast(activity, "录制音频时长需大于10秒")
              return@GradientButton
            }
            recorder.stop()
          }
        )
      }
      Spacer(Modifier.height(30.dp))
    }
  }
}
