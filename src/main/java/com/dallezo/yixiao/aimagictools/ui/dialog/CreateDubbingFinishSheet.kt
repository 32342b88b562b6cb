/*
 * A bottom sheet for a finished dubbing: a title, the address as plain text, and two text actions
 * side by side. It holds no state. Each action and the dismiss request go straight to the caller's
 * lambdas, which decide whether the sheet closes.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widget.BottomSheetDialog

/**
 * The finished dubbing: its title and address; "保存" saves it (onSaveClick), "完成" leaves
 * (onOpenClick).
 */
@Composable
fun CreateDubbingFinishSheet(title: String, url: String, onOpenClick: () -> Unit, onSaveClick: () -> Unit, onDismiss: () -> Unit) {
    BottomSheetDialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(Color(0xFF222222), RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A blank title, such as "" or only spaces, falls back to 配音合成完成.
            Text(title.ifBlank { "配音合成完成" }, color = Color.White, fontSize = 16.sp)
            // The address is shown exactly as given and wraps over several lines when it is long.
            Text(url, color = Color(0xFF999999), fontSize = 12.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(30.dp)) {
                Text("保存", color = Color(0xFFB7B0FF), fontSize = 15.sp, modifier = Modifier.clickable(onClick = onSaveClick))
                Text("完成", color = Color.White, fontSize = 15.sp, modifier = Modifier.clickable(onClick = onOpenClick))
            }
        }
    }
}
