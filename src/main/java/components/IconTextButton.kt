/*
 * Draws a full-width, 40dp rounded option with centred white text, and a tap calls onClick. Being
 * selected changes only the outline, which is white when selected and borderColor otherwise. The
 * fill stays the given background in both cases, and the caller keeps track of which option is
 * selected.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One option of a row of choices: its text on the given background, outlined in the border colour
 * (white while selected).
 */
@Composable
fun IconTextButton(selected: Boolean, text: String, background: Color, borderColor: Color, onClick: () -> Unit) {
    // Background and border use the same 8dp rounded shape, so the outline follows the filled
    // corners exactly.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(background, RoundedCornerShape(8.dp))
            .border(1.dp, if (selected) Color.White else borderColor, RoundedCornerShape(8.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The text is always white, so the background the caller passes must be dark enough to
        // read it against.
        Text(text, color = Color.White, fontSize = 14.sp)
    }
}
