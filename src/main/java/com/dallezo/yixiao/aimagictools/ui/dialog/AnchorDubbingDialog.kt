/*
 * Builds a dark bottom-sheet panel shown once dubbing is done. It holds a title row with a close
 * icon, an audio row, a file-name field capped at 20 characters, and two action buttons. One
 * remembered string state holds the file name. The text field writes it, the counter reads its
 * length, and the save button reads it at click time to pass to onUse. Dismissing, regenerating
 * and saving are all handed to the caller's three callbacks; this composable does no playback,
 * saving or generation itself.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallezo.yixiao.aimagictools.R
import app.widget.BottomSheetDialog as BottomDialog
import common.ValueSlider as AudioPlayer
import widget.GradientButton as resRoundButton

/**
 * The opt-in is needed because rememberModalBottomSheetState and SheetValue are experimental
 * Material 3 APIs. None of the three lambdas has a default, so callers must supply all of them;
 * onUse receives whatever name is in the field when the save button is pressed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateAnchorDubbingDialog(
    onDismiss: () -> Unit,
    onReGenerate: () -> Unit,
    onUse: (String) -> Unit
) {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )
    // Because the file name lives in remember, it survives recomposition but resets to this
    // default each time the dialog enters composition anew.
    val fileName = remember { mutableStateOf("配音合成_20250815") }

    // onDismiss is passed both to the sheet wrapper and to the close icon below, so the caller can
    // receive it from more than one place.
    BottomDialog(onDismiss) {
        // Only the top two corners are rounded; the bottom edge of the dark background stays
        // square.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color(0xFF222222),
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            // The Box stacks its children, so the text column is pinned to the start and the close
            // icon to the end of the same 15dp-inset area rather than laid out side by side; long
            // text could run beneath the icon.
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)
            ) {
                Column(
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Text(
                        text = "配音合成完成",
                        color = Color(0xFFFFFFFF),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                    )

                    Spacer(modifier = Modifier.height(10.dp)) // 增加垂直间距

                    Text(
                        text = "请试听音频效果，满意可进行视频生成",
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light,
                    )
                }

                // Tapping the icon calls onDismiss directly; this composable keeps no visibility
                // state of its own, so the caller decides whether it leaves composition.
                Image(
                    painter = painterResource(R.drawable.shape_close),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { onDismiss() }
                )
            }
            // Modifier order matters here. The first padding(15.dp) sits outside the background
            // and border and acts as a margin, while the trailing padding(10.dp) insets the
            // content inside the border. The 80dp height includes the inner padding but not the
            // outer margin, leaving 60dp for content.
            Row(
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(
                        color = Color(0xFF2C2C2C),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = Color(0xFF433D4D),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row {
                    Image(
                        painter = painterResource(R.drawable.ic_audio_play),
                        contentDescription = "",
                    )

                    Spacer(modifier = Modifier.width(10.dp)) // 增加水平间距
                    Column {
                        // The slider is given a constant 0f and a change callback that discards
                        // the new value, so no position is kept in this composable; the label
                        // below is a fixed string.
                        AudioPlayer(Modifier, value = 0f, onValueChange = {}, valueRange = 0f..1f)
                        Text(
                            text = "00:00",
                            color = Color(0xFF999999),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }

            }

            Text(
                text = "音频文件名",
                color = Color(0xFFFFFFFF),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
            // filterText is the same MutableState object as fileName, not a copy, so edits made
            // through it are what the save button later reads.
            val filterText = fileName
            Box(
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth()
                    .background(
                        color = Color(0xFF2C2C2C),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = Color(0xFF433D4D),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 10.dp)
            ) {
                // The transparent container and indicator colours let the Box's own rounded
                // background and border act as the only frame around the input.
                TextField(
                    value = filterText.value,
                    onValueChange = {
                        if (it.length <= 20) {
                            filterText.value = it
                        }
                    },
                    textStyle = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                    colors = TextFieldDefaults.colors(
                        unfocusedContainerColor = Color.Transparent,
                        focusedContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        cursorColor = Color(0xFFFFFFFF),
                        focusedPlaceholderColor = Color(0xFFE1E2E4),
                        unfocusedPlaceholderColor = Color(0xFFE1E2E4),
                    )
                )
                // This row is drawn over the right end of the TextField inside the same Box, so
                // the counter overlays the input rather than sitting beside it.
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    // Typing a seven-character name shows 7 followed by /20. The default and every
                    // accepted edit are at most 20 long, so the count never exceeds the limit.
                    Text(
                        text = filterText.value.length.toString(),
                        color = Color(0xFFFFFFFF),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    Text(
                        text = "/20",
                        color = Color(0xFF999999),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }

            }


            // Both buttons take weight(1f), so each gets half the row width, with its 15dp padding
            // taken from inside that half.
            Row(modifier = Modifier.fillMaxWidth()) {
                // The regenerate button passes onReGenerate straight through and does not read the
                // file name.
                resRoundButton(
                    modifier = Modifier
                        .padding(15.dp)
                        .weight(1f)
                        .height(50.dp),
                    text = "重新配音",
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0xFFE1DEE6),
                            Color(0xFF605970),
                            Color(0xFF564C6A)
                        )
                    ),
                    textColor = Color(0xFFFFFFFF),
                    startIcon = painterResource(R.drawable.ic_anchor_dubbing),
                    onClick = onReGenerate,
                )
                // The "保存" button hands the file name to onUse.
                resRoundButton(
                    modifier = Modifier
                        .padding(15.dp)
                        .weight(1f)
                        .height(50.dp),
                    text = "保存",
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFF82CCF8),
                            Color(0xFFFFFFFF),
                            Color(0xFFBEB8FF)
                        )
                    ),
                    textColor = Color.Black,
                    onClick = { onUse(fileName.value) },
                )
            }


            // Adds 30dp of the dark background below the buttons before the sheet content ends.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}
