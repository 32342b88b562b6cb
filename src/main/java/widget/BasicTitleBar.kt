/*
 * Draws a 50 dp title bar with a vector back arrow tinted in titleColor, so the arrow and the
 * title always share a colour. The arrow is the only tap target, and titleClick is what it calls.
 */
package widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A page's title bar: a back arrow at the start (titleClick) and the title in the middle.
 */
@Composable
fun BasicTitleBar(title: String, titleColor: Color, titleClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().height(50.dp)) {
        // Padding precedes clickable, so the 15 dp start inset lies outside the arrow's tap area.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回",
            tint = titleColor,
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 15.dp).clickable { titleClick() }
        )
        // The title is centred on the Box, not beside the arrow, so it sits at the bar's middle
        // whatever the arrow's width.
        Text(
            text = title,
            color = titleColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
