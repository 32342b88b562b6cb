/*
 * Asks the user to confirm logging out in a Compose dialog with a title, a question and two
 * gradient buttons of equal width. A dismiss request from the dialog itself and a tap on the
 * cancel button both call onDismiss, and only the confirm button calls onLogout. The composable
 * keeps no state, so the caller decides whether it is shown and closes it by no longer composing
 * it.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import widget.GradientButton as CreateActionButton

@Composable
fun CreateLogoutDialog(
    onDismiss: () -> Unit,
    onLogout: () -> Unit
) {
    // A back press or a tap outside reaches onDismiss, the same callback as the cancel button.
    Dialog(onDismissRequest = onDismiss) {
        // The column spans the dialog's width at a fixed 250 dp height, and only its top corners
        // are rounded, so the bottom edges stay square.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(250.dp)
                .background(Color(0xFF222222), shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text("提示", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(20.dp))
            Text("您确定要退出登录吗?", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            // The 20, 20 and 50 dp spacers plus the 50 dp buttons use 140 dp of the fixed 250 dp
            // height, leaving the rest, minus the two text lines, empty below the buttons.
            Spacer(modifier = Modifier.height(50.dp))
            // The 15 dp horizontal padding keeps the buttons off the column edges.
            Row(
                Modifier.padding(horizontal = 15.dp)
            ) {
                // The cancel button uses a horizontal gradient with white text and only ever calls
                // onDismiss, never onLogout.
                CreateActionButton(
                    modifier = Modifier.height(50.dp).weight(1f), // ❶ 等分
                    text = "取消",
                    brush = Brush.horizontalGradient(
                        listOf(Color(0xFFCECBD6), Color(0xFF625A71), Color(0xFF574D6B))
                    ),
                    cornerRadius = 12.dp,
                    textColor = Color.White,
                    onClick = { onDismiss() }
                )
                // This 20 dp gap is taken from the row before the two weighted buttons share the
                // remaining width.
                Spacer(modifier = Modifier.width(20.dp))
                // The confirm gradient runs vertically through white, hence the dark grey text; it
                // calls onLogout alone, so closing the dialog afterwards is left to the caller.
                CreateActionButton(
                    modifier = Modifier.height(50.dp).weight(1f), // ❶ 等分
                    text = "确定",
                    brush = Brush.verticalGradient(
                        listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))
                    ),
                    cornerRadius = 12.dp,
                    textColor = Color.DarkGray,
                    onClick = { onLogout() }
                )
            }
        }
    }
}
