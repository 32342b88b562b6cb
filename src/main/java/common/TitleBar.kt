/*
 * Draws a full-width bar, 50dp high, with a back arrow at the start and a bold title centred in
 * it. Tapping the arrow only calls onBackClick, so the caller decides what going back does.
 */
package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dallezo.yixiao.aimagictools.R

/**
 * A screen's title bar: a back arrow at the start and the title in the middle.
 */
@Composable
fun TitleBar(modifier: Modifier, title: String, titleColor: Color, onBackClick: () -> Unit) {
    Box(modifier = modifier.fillMaxWidth().height(50.dp)) {
        // Only the arrow image is clickable, not the whole bar; its content description "返回" is
        // what accessibility services read for it.
        Image(
            painterResource(R.drawable.icon_misc_back),
            "返回",
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 15.dp).clickable { onBackClick() }
        )
        // Centred on the whole bar rather than on the space after the arrow, so a long title can
        // reach under the arrow.
        Text(title, color = titleColor, fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.align(Alignment.Center))
    }
}
