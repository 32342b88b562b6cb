/*
 * Shows a section title as the iconRes image, then a 5dp gap, then the text in textStyle, with all
 * of them centred vertically in one row.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.ui.lambda.IconPosition

/**
 * A section's title: a small icon and the title text beside it.
 */
@Composable
fun IconTitle(iconRes: Int, title: String, textStyle: TextStyle, iconPosition: IconPosition = IconPosition.LEFT) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so screen readers announce only the title.
        Image(painterResource(iconRes), null)
        Spacer(modifier = Modifier.width(5.dp))
        Text(title, style = textStyle)
    }
}
