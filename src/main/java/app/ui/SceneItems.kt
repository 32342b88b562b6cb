package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ql.recovery.bean.SceneData

/**
 * A template card in a row of templates: its photo, a third of the screen wide, with its name at the
 * bottom. A tap hands the card to onClick.
 */
@Composable
fun ComposeHelper.SceneItem(scene: SceneData, screenWidthDp: Int, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .width((screenWidthDp / 3).dp)
            .aspectRatio(3f / 4f)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
    ) {
        AsyncImage(model = scene.photoUrl, contentDescription = null, contentScale = ContentScale.Crop)
        Text(
            scene.name,
            color = Color.White,
            fontSize = 12.sp,
            modifier = Modifier.align(Alignment.BottomStart).padding(6.dp)
        )
    }
}

/**
 * The "全部" entry at the end of a section title: the word and an arrow icon of iconSize dp.
 */
@Composable
fun ComposeHelper.AllOptionItem(modifier: Modifier, icon: ImageVector, textStyle: TextStyle, iconSize: Int) {
    Row(modifier = modifier.padding(end = 15.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("全部", style = textStyle)
        Icon(icon, contentDescription = null, tint = textStyle.color, modifier = Modifier.size(iconSize.dp))
    }
}
