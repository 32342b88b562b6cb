/*
 * Draws one clickable row for a model: an optional icon, then the name above a grey 12sp
 * description, then the caller's trailing composable. A tap anywhere in the row calls onClick.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One model as a row: its icon, its name over its description, and a trailing slot; a tap calls
 * onClick.
 */
@Composable
fun ModelItem(
    modifier: Modifier,
    icon: Int?,
    name: String,
    description: String,
    trailing: @Composable () -> Unit,
    nameStyle: TextStyle,
    onClick: () -> Unit,
) {
    Row(modifier = modifier.clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
        // When icon is null, both the image and its 10dp gap are skipped, so the text starts at
        // the row's edge.
        if (icon != null) {
            Image(painterResource(icon), null)
            Spacer(Modifier.width(10.dp))
        }
        // Weight 1 gives the text column all the width left after the icon and the trailing slot,
        // which keeps the trailing content pinned to the end.
        Column(Modifier.weight(1f)) {
            Text(name, style = nameStyle)
            Text(description, color = Color(0xFF999999), fontSize = 12.sp)
        }
        trailing()
    }
}
