/*
 * Draws one option as a full-width, 40dp-high rounded box with centred white text, and the whole
 * box is the tap target. Being selected only adds a 1dp white outline, which is drawn inside the
 * box, so a selected option keeps the size of the others.
 */
package widgets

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
import ext.thenIf

/**
 * One choice in a sheet: its text in a rounded box, outlined while selected.
 */
@Composable
fun OptionButton(selected: Boolean, text: String, onClick: () -> Unit) {
    // The background and the border use the same 8dp corner shape, so the outline follows the
    // fill. The border step is passed through thenIf with selected. Clickable comes last in the
    // chain, so its hit area is the full sized box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color(0xFF32343A), RoundedCornerShape(8.dp))
            .thenIf(selected) { border(1.dp, Color.White, RoundedCornerShape(8.dp)) }
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = Color.White, fontSize = 14.sp)
    }
}
