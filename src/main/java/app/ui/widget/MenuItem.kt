package app.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * One row of a small pop-up menu (编辑名称, 删除): an icon and a text; tapping the row runs onClick.
 */
@Composable
fun MenuItem(modifier: Modifier, icon: Int, text: String, style: TextStyle, onClick: () -> Unit) {
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon), "")
        Spacer(Modifier.width(5.dp))
        Text(text, style = style)
    }
}
