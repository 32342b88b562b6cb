package com.dallezo.yixiao.aimagictools.ui.activity

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One row of text on a settings page; the modifier carries its click. */
@Composable
fun TvData(text: String, modifier: Modifier) {
    Text(text = text, color = Color.White, fontSize = 14.sp, modifier = modifier.padding(vertical = 10.dp))
}
