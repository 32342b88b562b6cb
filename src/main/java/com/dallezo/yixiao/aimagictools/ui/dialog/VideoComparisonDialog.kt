/*
 * Previews a template scene: a photo loaded by address through Coil's AsyncImage, the scene's
 * title, and two text actions. The dialog keeps no state. Confirming does not close it by itself,
 * so the caller's onConfirm must also hide it if the dialog should go away.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.ql.recovery.bean.SceneData

/**
 * A template's case: its photo and title. "使用模版" hands the template on (onConfirm); "取消" or a tap
 * outside only closes it (onDismiss).
 */
@Composable
fun VideoComparisonDialog(scene: SceneData, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp)).padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // A ratio above zero sets the width-to-height of the box. For example, 0.75 on a 300dp
            // width gives 400dp high. A ratio of zero or below falls back to a square, and the
            // loaded photo is cropped to that box.
            AsyncImage(
                model = scene.photoUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(if (scene.ratio > 0f) scene.ratio else 1f).clip(RoundedCornerShape(10.dp))
            )
            Text(scene.title, color = Color.White, fontSize = 15.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(30.dp)) {
                // Cancel calls the same onDismiss as a dismiss request, so the caller cannot tell
                // the two apart.
                Text("取消", color = Color(0xFF999999), fontSize = 15.sp, modifier = Modifier.clickable(onClick = onDismiss))
                Text("使用模版", color = Color(0xFFB7B0FF), fontSize = 15.sp, modifier = Modifier.clickable(onClick = onConfirm))
            }
        }
    }
}
