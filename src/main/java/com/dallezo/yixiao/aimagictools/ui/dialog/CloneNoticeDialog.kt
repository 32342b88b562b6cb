/*
 * A bottom sheet asking for ten seconds or more of reading in a quiet place, with one button to
 * begin. It keeps no state. A dismiss request goes to onDismiss, and the button only calls
 * onStartRecord.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widget.BottomSheetDialog
import widget.GradientButton

/**
 * The notice before a voice sample is recorded (AINumberCloneActivity's "+"): "开始录制" hands on to
 * onStartRecord, which opens the recording sheet.
 */
@Composable
fun CreateCloneNoticeDialog(onDismiss: () -> Unit, onStartRecord: () -> Unit) {
    // Whatever dismiss request the sheet raises is passed unchanged to onDismiss.
    BottomSheetDialog(onDismissRequest = onDismiss) {
        // Only the top two corners are rounded. The background is applied before the padding, so
        // the fill also covers the 20dp inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF222222), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .padding(20.dp)
        ) {
            Text("声音克隆", color = Color.White, fontSize = 15.sp)
            Spacer(Modifier.height(10.dp))
            Text("请在安静的环境下录制10秒以上的朗读音频", color = Color(0xFF999999), fontSize = 12.sp)
            Spacer(Modifier.height(20.dp))
            // The button does not close the sheet itself, so onStartRecord must hide it if the
            // sheet should go away.
            GradientButton(
                modifier = Modifier.fillMaxWidth().height(50.dp),
                text = "开始录制",
                brush = Brush.horizontalGradient(listOf(Color(0xFF82CCF8), Color.White, Color(0xFFBEB8FF))),
                textColor = Color.Black,
                onClick = onStartRecord
            )
        }
    }
}
