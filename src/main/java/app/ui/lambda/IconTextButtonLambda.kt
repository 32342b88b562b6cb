/*
 * Holds every argument for an IconTextButton call and replays them when invoke is composed, so the
 * call can be passed around as an object.
 */
package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.ui.components.IconTextButton

internal class IconTextButtonLambda(
    val modifier: Modifier,
    val label: String,
    val background: Brush,
    val height: Dp,
    val textColor: Color,
    val textSize: TextUnit,
    val shape: C.C_2,
    val icon: Painter?,
    val contentColor: Color,
    val onClick: () -> Unit
) {
    @Composable
    fun invoke() {
        // The arguments are positional, so their order must match IconTextButton's parameter list
        // exactly. shape is passed through as its C.C_2 type.
        IconTextButton(modifier, label, background, height, textColor, textSize, shape, icon, contentColor, onClick)
    }
}
