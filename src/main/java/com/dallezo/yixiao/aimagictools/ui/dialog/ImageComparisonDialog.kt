/*
 * A centred dialog showing an example edit as a before/after pair above its prompt, with one
 * confirm button. Both pictures come from drawable resource ids and are laid out by
 * ComparisonImage. The dialog keeps no state.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dallezo.yixiao.aimagictools.ui.components.ComparisonImage
import widget.GradientButton

/**
 * An example edit: its before and after pictures and its prompt; "使用" takes the prompt
 * (onConfirm), a tap outside closes it (onDismiss).
 */
@Composable
fun ImageComparisonDialog(prompt: String, beforeRes: Int, afterRes: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF1D1D1D), RoundedCornerShape(12.dp))
                .padding(15.dp)
        ) {
            // aspectRatio(1.5f) makes the pair two thirds as high as it is wide. For example,
            // 300dp wide gives 200dp high, and each picture gets 150dp of width and is cropped to
            // fit.
            ComparisonImage(Modifier.fillMaxWidth().aspectRatio(1.5f), painterResource(beforeRes), painterResource(afterRes))
            Text(prompt, color = Color.White, fontSize = 13.sp, modifier = Modifier.padding(vertical = 15.dp))
            // onConfirm runs without closing the dialog, so the caller must also dismiss it if the
            // dialog should go away.
            GradientButton(
                modifier = Modifier.fillMaxWidth().height(44.dp),
                text = "使用",
                brush = Brush.horizontalGradient(listOf(Color(0xFF82CCF8), Color(0xFFFFFFFF), Color(0xFFBEB8FF))),
                textColor = Color.Black,
                onClick = onConfirm
            )
        }
    }
}
