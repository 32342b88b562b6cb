/*
 * Fills a button's content area with the background brush and centers either the label alone or an
 * icon followed by the label. invoke receives the RowScope but does not use it. Instead it lays
 * out its own Box or Row, which fills the whole size, so the background covers the full button.
 * Text color and size are the same in both branches; only the presence of icon decides the layout.
 */
package app.ui.lambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

internal class IconTextButtonContent(
    val icon: Painter?,
    val background: Brush,
    val label: String,
    val textColor: Color,
    val textSize: TextUnit
) {
    @Composable
    fun invoke(scope: RowScope) {
        // A null icon gives the text-only layout; any non-null painter gives the icon-and-text
        // row.
        if (icon == null) {
            // Text only, centered
            Box(
                modifier = Modifier.fillMaxSize().background(background),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    modifier = Modifier.align(Alignment.Center),
                    color = textColor,
                    fontSize = textSize
                )
            }
        } else {
            // Icon, gap, text in one row
            Row(
                modifier = Modifier.fillMaxSize().background(background),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = icon, contentDescription = "")
                // This fixed 5dp gap separates the icon from the label.
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = label,
                    color = textColor,
                    fontSize = textSize
                )
            }
        }
    }
}
