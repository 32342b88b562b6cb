package widget

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * One label of a video-settings row (duration, resolution, ratio); a tap runs [onClick].
 * [isLast] is what the caller passes for every label but the first; the label is drawn alike.
 */
@Composable
fun OptionItem(text: String, isLast: Boolean = false, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.clickable(onClick = onClick),
        color = Color.White,
        fontSize = 12.sp
    )
}
