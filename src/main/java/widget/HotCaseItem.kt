package widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ql.recovery.bean.SceneData

/**
 * A hot-case card in a generator's row: the case's picture, a third of the screen wide (3:4), with
 * its title (or the given one) at the bottom; a tap hands the case on.
 */
@Composable
fun HotCaseItem(scene: SceneData, screenWidthDp: Int, title: String? = null, onClick: () -> Unit) {
    HotCaseItem(scene, (screenWidthDp / 3).dp, onClick, title)
}

@Composable
fun HotCaseItem(scene: SceneData, width: Dp, onClick: () -> Unit, title: String? = null) {
    Box(
        modifier = Modifier
            .width(width)
            .aspectRatio(3f / 4f)
            .clip(RoundedCornerShape(10.dp))
            .clickable { onClick() }
    ) {
        AsyncImage(model = scene.photoUrl, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.width(width).aspectRatio(3f / 4f))
        Text(title ?: scene.title, color = Color.White, fontSize = 12.sp, modifier = Modifier.align(Alignment.BottomStart).padding(6.dp))
    }
}
