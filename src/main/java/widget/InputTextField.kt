/*
 * Stacks a grey placeholder and a BasicTextField in one Box, so the hint shows where the text will
 * start. The field is controlled: it shows value and reports each edit through onValueChange, so
 * the caller must store the new text or typing shows no change.
 */
package widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A multi-line text field on a dark rounded card, showing placeholder while it is empty. */
@Composable
fun InputTextField(value: String, textStyle: TextStyle, placeholder: String, onValueChange: (String) -> Unit) {
    // heightIn sets only a 150 dp minimum, so the card grows with long input. Padding comes after
    // background, which gives the text a 12 dp inset inside the dark card.
    Box(
        modifier = Modifier.fillMaxWidth().heightIn(min = 150.dp)
            .background(Color(0xFF333333), RoundedCornerShape(12.dp)).padding(12.dp)
    ) {
        // The placeholder is declared first, so the field declared after it is drawn on top and
        // takes the taps.
        if (value.isEmpty()) Text(placeholder, style = textStyle.copy(color = Color(0xFF999999)))
        BasicTextField(value, onValueChange, modifier = Modifier.fillMaxWidth(), textStyle = textStyle)
    }
}
