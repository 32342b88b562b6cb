package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The dimmed, blurred layer behind a sheet.
 */
fun Modifier.backdrop(radius: Dp): Modifier = this.blur(radius).background(Color(0x66000000))
