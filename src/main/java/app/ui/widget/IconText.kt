/*
 * Draws an icon and a text in one vertically centred row; with IconPosition.LEFT the icon comes
 * first, with 5 dp between it and the text.
 */
package app.ui.widget

import androidx.compose.foundation.Image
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
import app.ui.lambda.IconPosition

/**
 * An icon with a text beside it; the modifier goes to the icon.
 */
@Composable
fun IconText(modifier: Modifier, icon: Int, text: String, style: TextStyle, position: IconPosition) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (position == IconPosition.LEFT) {
            // The caller's modifier goes to the icon alone, so the row and the text keep their own
            // size and spacing.
            Image(painterResource(icon), "", modifier = modifier)
            Spacer(Modifier.width(5.dp))
        }
        Text(text, style = style)
    }
}
