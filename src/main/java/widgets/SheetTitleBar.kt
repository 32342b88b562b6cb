/*
 * Lays out a 44dp-high header in one Box, placing three overlapping children by alignment rather
 * than in a row: the start icon, a bold centred title and the end icon. Each icon is its own tap
 * target that forwards to its own callback, and the title takes no taps.
 */
package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
 * A sheet's header: close at the start (the given icon, or the close mark), the title in the
 * middle, the confirm icon at the end.
 */
@Composable
fun SheetTitleBar(
    leftIcon: Int?,
    title: String,
    titleColor: Color,
    rightIcon: Int,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth().height(44.dp)) {
        // When leftIcon is null, R.drawable.icon_misc_back is drawn. The content description stays
        // the same whichever icon is drawn.
        Image(
            painterResource(leftIcon ?: R.drawable.icon_misc_back),
            "关闭",
            modifier = Modifier.align(Alignment.CenterStart).clickable { onLeftClick() }
        )
        // Centred on the whole bar rather than between the icons, and not limited by them, so a
        // long title can run beneath them.
        Text(title, color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.align(Alignment.Center))
        Image(
            painterResource(rightIcon),
            "确定",
            modifier = Modifier.align(Alignment.CenterEnd).clickable { onRightClick() }
        )
    }
}
