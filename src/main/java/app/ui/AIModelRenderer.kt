package app.ui

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The app's modifier and composable helpers as compiled code names them; only the members the
 * built callers use.
 */
object AIModelRenderer {
    /** A [width] dp border painted with [brush] along [shape]. */
    fun applyBrush(modifier: Modifier, width: Int, brush: Brush, shape: Shape): Modifier =
        modifier.border(width.dp, brush, shape)
}
