/*
 * Renders a Compose delete confirmation inside the app's bottom sheet wrapper. The sheet is a
 * dark, full-width column holding a bold centered title, the caller's content text and a row of
 * two equal-width gradient buttons. Cancel calls onDismiss and confirm calls onDelete. Nothing
 * here hides the sheet on confirm, so the caller must remove it from composition or leave it
 * shown. onDismiss is also passed to ModalSheet as its first argument.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widget.BottomSheetDialog as ModalSheet
import widget.GradientButton as Button

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateDeleteSheet(content:String,onDelete: () -> Unit,onDismiss: () -> Unit) {

    val sheetState = rememberModalBottomSheetState(
        confirmValueChange = { it != SheetValue.Hidden }
    )
    // The same onDismiss lambda goes to the wrapper and to the cancel button, so both paths end in
    // one caller callback.
    ModalSheet(onDismiss) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFF222222),
                    RectangleShape
                )
                .padding(start = 15.dp, end = 15.dp, bottom = 50.dp)
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            Text(
                "提示",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                content,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(30.dp))

            // Both buttons use weight 1f and so split the row width evenly, each with 15dp of
            // padding on every side inside its half.
            Row(
                Modifier
                    .fillMaxWidth()
            ) {

                // Arguments are given by position as modifier, label and background brush; only
                // the cancel button also passes a start icon.
                Button(
                    Modifier
                        .padding(15.dp)
                        .weight(1f)
                        .height(50.dp),
                    "取消",
                    Brush.linearGradient(listOf(Color(0xFFE1DEE6), Color(0xFF605970), Color(0xFF564C6A))),
                    textColor = Color.White,
                    startIcon = painterResource(2131231392),
                    onClick = {
                        onDismiss()
                    }
                )

                // The confirm button uses black text because its gradient runs through white,
                // while the darker cancel gradient uses white text.
                Button(
                    Modifier
                        .padding(15.dp)
                        .weight(1f)
                        .height(50.dp),
                    "确定",
                    Brush.horizontalGradient(listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))),
                    textColor = Color.Black,
                    onClick = {
                        onDelete()
                    }
                )


            }
            // This spacer and the column's 50dp bottom padding leave 60dp under the buttons' own
            // 15dp padding.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
