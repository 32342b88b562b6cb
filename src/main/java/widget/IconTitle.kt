/*
 * Puts an optional icon and a title text in one vertically centred row, with the caller's modifier
 * applied to the row.
 */
package widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.lambda.IconPosition

/** A section title with its icon on the side iconPosition names. */
@Composable
fun IconTitle(
    modifier: Modifier = Modifier,
    icon: Int,
    title: String,
    textStyle: TextStyle,
    iconPosition: IconPosition,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Only IconPosition.LEFT draws the icon, before the text with a 5 dp gap. For any other
        // value the row holds the title alone.
        if (iconPosition == IconPosition.LEFT) {
            Image(painterResource(icon), null, modifier = Modifier.padding(end = 5.dp))
        }
        Text(title, style = textStyle)
    }
}
