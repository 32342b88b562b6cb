/*
 * Invented names of compose-ui-graphics in compiled form: ColorStop = Color (a boxed colour in a
 * gradient's colour list), ColorUtils.color(argb) = Color(argb: Long), GradientBrush(colors,
 * start, end, tileMode) = Brush.linearGradient(colors, start, end, tileMode) with the offsets
 * packed as Offset packs them (x's float bits high, y's low) and the tile mode by its index.
 */
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

typealias ColorStop = Color

fun ColorStop(color: Color): Color = color

object ColorUtils {
    fun color(argb: Long): Color = Color(argb)
}

private fun unpackOffset(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

fun GradientBrush(colors: List<Color>, start: Long, end: Long, tileMode: Int): Brush =
    Brush.linearGradient(
        colors,
        unpackOffset(start),
        unpackOffset(end),
        when (tileMode) {
            1 -> TileMode.Repeated
            2 -> TileMode.Mirror
            3 -> TileMode.Decal
            else -> TileMode.Clamp
        }
    )
