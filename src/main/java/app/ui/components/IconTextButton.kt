/*
 * Lays out a clickable, clipped pill of fixed height. An optional tinted icon comes before the
 * text, and both are centred in a Row.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A button of the given height and shape on a brush background: the icon (tinted in contentColor), if any,
 * then the label.
 */
@Composable
fun IconTextButton(
    modifier: Modifier, label: String, background: Brush, height: Dp, textColor: Color, textSize: TextUnit,
    shape: CornerBasedShape, icon: Painter?, contentColor: Color, onClick: () -> Unit
) {
    // Modifier order matters here. clip comes before background and clickable, so both the fill
    // and the tap indication stay inside the shape. padding comes last, so the 12 dp side gap lies
    // inside the clickable area rather than around it.
    Row(
        modifier.height(height).clip(shape).background(background, shape).clickable { onClick() }.padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            // The 16 dp size includes the 4 dp end padding. The drawn image is therefore 12 dp
            // wide, with a 4 dp gap before the label.
            Image(icon, null, Modifier.size(16.dp).padding(end = 4.dp), colorFilter = ColorFilter.tint(contentColor))
        }
        Text(label, color = textColor, fontSize = textSize)
    }
}
