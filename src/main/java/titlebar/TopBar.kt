/*
 * Draws a fixed 50 dp bar whose three parts are each aligned on their own inside one Box, so where
 * one sits does not depend on the size of the others. Taps go to two callbacks: the back arrow
 * calls onBack, and the whole action row calls onActionClick.
 */
package titlebar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
 * A screen's title bar: the back arrow at the start, the title in the middle and the screen's
 * actions at the end, which report a tap through onActionClick.
 */
@Composable
fun TopBar(
    title: String,
    titleColor: Color,
    actions: @Composable RowScope.() -> Unit = {},
    onBack: () -> Unit,
    onActionClick: () -> Unit = {},
) {
    Box(modifier = Modifier.fillMaxWidth().height(50.dp)) {
        // Padding comes before clickable in the chain, so the 15 dp start inset is outside the
        // arrow's tap area.
        Image(
            painterResource(R.drawable.icon_misc_back),
            "返回",
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 15.dp).clickable { onBack() }
        )
        // The title is aligned to the Box's centre, not placed between the side items, so it stays
        // at the bar's middle whatever the arrow and actions measure.
        Text(title, color = titleColor, fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.align(Alignment.Center))
        // One clickable covers the whole action row, so with several actions every tap on any of
        // them calls the same onActionClick. With the default empty actions the area inside the
        // end padding has no size to tap.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 15.dp).clickable { onActionClick() },
            verticalAlignment = Alignment.CenterVertically,
            content = actions
        )
    }
}
