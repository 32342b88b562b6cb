package widgets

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

/** A sheet's title bar: the close icon at the start (onDismiss), the title, 确定 at the end (onConfirm). */
@Composable
fun SheetTitleBar(modifier: Modifier?, title: String, titleColor: Color, icon: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Box(modifier = (modifier ?: Modifier).fillMaxWidth().height(50.dp).padding(horizontal = 15.dp)) {
        Image(painterResource(icon), "关闭", modifier = Modifier.align(Alignment.CenterStart).clickable { onDismiss() })
        Text(title, color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.align(Alignment.Center))
        Text("确定", color = titleColor, fontSize = 14.sp, modifier = Modifier.align(Alignment.CenterEnd).clickable { onConfirm() })
    }
}
