/*
 * Invented name of Compose's graphics helpers (androidx.compose.ui.graphics): color(argb) =
 * Color(long), rectangle = RectangleShape.
 */
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Colors {
    @JvmStatic fun color(argb: Long): Color = Color(argb)

    @JvmField val rectangle: Shape = RectangleShape
}
