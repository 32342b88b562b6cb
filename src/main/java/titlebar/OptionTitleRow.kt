/*
 * Lays out a sheet's header as one full-width row, with a clickable group at the start and a close
 * icon pushed to the end. The start group and the end icon are separate click targets. A tap on
 * the icon or title never reaches onDismiss, and a tap on the end icon never reaches onClick.
 */
package titlebar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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

/** A sheet's title row: icon and title, tapping them calls onClick; the end icon calls onDismiss. */
@Composable
fun OptionTitleRow(title: String, titleColor: Color, icon: Int, endIcon: Int, onClick: () -> Unit, onDismiss: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp), verticalAlignment = Alignment.CenterVertically) {
        // The clickable covers only the icon and the title, so the empty stretch between them and
        // the end icon takes no taps.
        Row(modifier = Modifier.clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(icon), null, modifier = Modifier.padding(end = 5.dp))
            Text(title, color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        // The weighted spacer takes all the width that is left over, which keeps the end icon
        // against the row's end padding however short the title is.
        Spacer(Modifier.weight(1f))
        Image(painterResource(endIcon), "关闭", modifier = Modifier.clickable { onDismiss() })
    }
}
