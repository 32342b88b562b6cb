/*
 * Small stateless Compose pieces: an add-images button, a size chip, a template button and a
 * side-by-side before/after picture. Each takes its tap as a lambda, so the caller owns any
 * selection and decides what a tap does.
 */
package com.dallezo.yixiao.aimagictools.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallezo.yixiao.aimagictools.R

/** The add-images button under the prompt: a tap opens the picker. */
@Composable
fun UploadImageButton(onClick: () -> Unit) {
    // The outer padding spaces the button from what is above it. The clip comes before the fill
    // and the click, so both stay rounded. The last padding is the inset inside the grey fill.
    Row(
        modifier = Modifier
            .padding(top = 8.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color(0xFF2C2C2C))
            .clickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16dp icon sits beside the 12sp caption, and its content description repeats that
        // caption.
        Image(painterResource(R.drawable.ic_nano_add_image), "上传图片", modifier = Modifier.size(16.dp))
        Text("上传图片", color = Color.White, fontSize = 12.sp, modifier = Modifier.padding(start = 5.dp))
    }
}

/** One size choice ("auto" or a ratio); the selected one is outlined. */
@Composable
fun SizeOption(size: String, selected: Boolean, onClick: () -> Unit) {
    // The width is fixed at 65dp but the height fills the parent, so the caller's row decides how
    // tall each chip is.
    Box(
        modifier = Modifier
            .width(65.dp)
            .fillMaxHeight()
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFF1D1D1D))
            .border(1.dp, if (selected) Color(0xFF82CCF8) else Color(0xFF433D4D), RoundedCornerShape(8.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The value "auto" shows as 自动, and any other value, such as "16:9", shows as given.
        Text(if (size == "auto") "自动" else size, color = if (selected) Color(0xFF82CCF8) else Color.White, fontSize = 12.sp)
    }
}

/** The "使用模板" button of a template card. */
@Composable
fun UseTemplateButton(onClick: () -> Unit) {
    // The 15dp corner is half of the 30dp height, so both ends are fully round.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(30.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(Color(0x90CDCDCD))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text("使用模板", color = Color.White, fontSize = 13.sp)
    }
}

/** A before/after pair side by side: the original left, the edited right. */
@Composable
fun ComparisonImage(modifier: Modifier, before: Painter, after: Painter) {
    // Clipping the Row rounds the outer corners of both pictures together.
    Row(modifier = modifier.clip(RoundedCornerShape(10.dp))) {
        // Equal weights give each picture half the width. Crop fills each half and cuts off the
        // overflow, so pictures of different ratios still line up.
        Image(before, "原图", modifier = Modifier.weight(1f).fillMaxHeight(), contentScale = ContentScale.Crop)
        Image(after, "效果图", modifier = Modifier.weight(1f).fillMaxHeight(), contentScale = ContentScale.Crop)
    }
}
