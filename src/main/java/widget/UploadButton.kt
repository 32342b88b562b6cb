package widget

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The "上传" entry at the end of a section title: an icon of iconSize dp and the word.
 */
@Composable
fun UploadButton(modifier: Modifier, icon: ImageVector, textStyle: TextStyle, iconSize: Int) {
    Row(modifier = modifier.padding(end = 15.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = textStyle.color, modifier = Modifier.size(iconSize.dp))
        Text("上传", style = textStyle)
    }
}
