/*
 * Shows a dark bottom sheet that asks the user for a video to process, offering to record one or
 * to upload an existing file. The composable holds no state of its own, and the caller's three
 * callbacks carry every outcome. The two gradient buttons fire onRecording and onUpload, while
 * onDismissed is wired both to the sheet's dismiss request and to the close icon in the title row.
 * Neither button callback closes the sheet here, so hiding it after a choice is up to the caller.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallezo.yixiao.aimagictools.R
import app.widget.BottomSheetDialog as ModalSheet
import widget.GradientButton

@Composable
fun CreateUploadVideoDialog(
    onRecording: () -> Unit,
    onUpload: () -> Unit,
    onDismissed: () -> Unit
) {
    rememberModalBottomSheetState(skipPartiallyExpanded = true) {
        it != SheetValue.Hidden
    }.let { state ->
        ModalSheet(
            onDismissRequest = onDismissed,
        ) {
            // The 0xFF222222 fill is opaque (alpha byte FF) and is drawn with square corners
            // across the full width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFF222222), RectangleShape),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(
                    modifier = Modifier.height(10.dp)
                )
                // The close icon reuses onDismissed, so the caller gets the same callback whether
                // the user taps the icon or dismisses the sheet.
                TitleRow(
                    title = "上传需制作的视频",
                    icon = R.drawable.ic_close,
                    iconTint = Color.White,
                    onIconClick = onDismissed
                )
                // The format list and the three-minute limit are display text only; nothing in
                // this dialog checks a chosen file against them.
                Text(
                    text = "支持mp4/mov/wmv/wav格式，时间不超过3分钟",
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )
                // SpaceAround puts equal space on both sides of each example image, and Top
                // alignment keeps their upper edges level if their heights differ.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    // The contentDescription gives each example picture a label for accessibility:
                    // a frontal face shot here, and a face with interference in the next image.
                    Image(
                        painter = painterResource(R.drawable.icon_up_1),
                        contentDescription = "正脸拍摄"
                    )
                    Image(
                        painter = painterResource(R.drawable.icon_up_2),
                        contentDescription = "面部有干扰"
                    )
                }
                // The vertical gradient runs from light blue through white to lavender, top to
                // bottom, so black text is used for contrast.
                GradientButton(
                    modifier = Modifier
                        .padding(15.dp)
                        .fillMaxWidth()
                        .height(50.dp),
                    text = "开始录制",
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFF82CCF8),
                            Color(0xFFFFFFFF),
                            Color(0xFFBEB8FF)
                        )
                    ),
                    textColor = Color.Black,
                    onClick = onRecording
                )
                // Without a start or end offset, linearGradient runs diagonally from the top-left
                // to the bottom-right corner, from light gray to dark purple, so this button uses
                // white text.
                GradientButton(
                    modifier = Modifier
                        .padding(15.dp)
                        .fillMaxWidth()
                        .height(50.dp),
                    text = "有视频，直接上传",
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0xFFE1DEE6),
                            Color(0xFF605970),
                            Color(0xFF564C6A)
                        )
                    ),
                    textColor = Color.White,
                    onClick = onUpload
                )
                // This 30dp bottom gap is larger than the 10dp top spacer and leaves room below
                // the last button.
                Spacer(
                    modifier = Modifier.height(30.dp)
                )
            }
        }
    }
}
