/*
 * Lays out a full-width header bar 44dp tall with 15dp side padding. It places the left icon at
 * the start, the bold 16sp title in the centre and, only when a right icon resource is given, a
 * second icon at the end. Each icon passes its tap to its own callback, and the title itself takes
 * no taps.
 */
package header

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

/** A sheet's header: an icon at each end around the centred title. */
@Composable
fun SheetHeader(title: String, titleColor: Color, leftIcon: Int, rightIcon: Int = 0, leftClick: () -> Unit, rightClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 15.dp)) {
        Image(painterResource(leftIcon), "返回", modifier = Modifier.align(Alignment.CenterStart).clickable { leftClick() })
        Text(title, color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.align(Alignment.Center))
        // A rightIcon of 0, the default, means no resource, so the right icon and its rightClick
        // are left out; the left icon is always drawn, so leftIcon must be a real drawable.
        if (rightIcon != 0) Image(painterResource(rightIcon), "确定", modifier = Modifier.align(Alignment.CenterEnd).clickable { rightClick() })
    }
}
