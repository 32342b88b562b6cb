/*
 * A full-width title bar. The title and icon share one Box, so the title is centred over the whole
 * width rather than over the space left beside the icon.
 */
package com.dallezo.yixiao.aimagictools.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A sheet's title, centred, with an icon at the end (e.g. close) that runs onIconClick.
 */
@Composable
fun TitleRow(title: String, icon: Int, iconTint: Color, onIconClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp)) {
        Text(title, color = Color.White, fontSize = 16.sp, modifier = Modifier.align(Alignment.Center))
        // The tint recolours the whole icon, whatever colours its drawable has. Only the icon is
        // clickable, and it has no content description.
        Image(
            painterResource(icon), null, colorFilter = ColorFilter.tint(iconTint),
            modifier = Modifier.align(Alignment.CenterEnd).clickable(onClick = onIconClick)
        )
    }
}
