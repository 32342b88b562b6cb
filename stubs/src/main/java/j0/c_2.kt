/*
 * Shrinker-merged holder: L(n) = TextUnitKt.getSp(Int) (androidx.compose.ui.unit),
 * o(v, min, max) / p(v, min, max) = kotlin.ranges coerceIn (Float / Int), m(v, max) = coerceAtMost.
 */
package j0

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object c_2 {
    @JvmStatic fun L(value: Int): TextUnit = value.sp
    @JvmStatic fun o(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    @JvmStatic fun p(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun m(value: Float, max: Float): Float = value.coerceAtMost(max)
}
