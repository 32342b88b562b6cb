/*
 * Shrinker's names of Compose graphics (androidx.compose.ui.graphics): q_2 = Color (q_2(long) boxes
 * a packed value, q_2(color) the color itself; companion b = Black, d = Gray (the letter between Black and White), e = White,
 * h = Transparent, i = Unspecified), K_2 = GraphicsLayerScope (a(alpha) sets its alpha),
 * J_2 = ColorKt/RectangleShapeKt (d(long)/c(int) = Color(...), E = toArgb, a = RectangleShape),
 * B_2 = Brush, m_2 = Path, x_2 = the scope a graphicsLayer block is handed
 * (ReusableGraphicsLayerScope, internal to Kotlin callers: named by its interface).
 */
package v0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

typealias q_2 = Color
typealias B_2 = Brush
typealias m_2 = Path
typealias K_2 = GraphicsLayerScope
typealias x_2 = GraphicsLayerScope

fun GraphicsLayerScope.a(alpha: Float) { this.alpha = alpha }

fun q_2(value: Long): Color = Color(value.toULong())
fun q_2(value: Color): Color = value

val Color.Companion.b: Color get() = Black
val Color.Companion.d: Color get() = Gray
val Color.Companion.e: Color get() = White
val Color.Companion.h: Color get() = Transparent
val Color.Companion.i: Color get() = Unspecified

object J_2 {
    @JvmStatic fun d(color: Long): Color = Color(color)
    @JvmStatic fun c(color: Int): Color = Color(color)
    @JvmStatic fun E(color: Color): Int = color.toArgb()
    @JvmField val a: Shape = RectangleShape
    /** E(packed) = toArgb of a packed Color value. */
    @JvmStatic fun E(color: Long): Int = Color(color.toULong()).toArgb()
}
