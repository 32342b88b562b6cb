/* Invented name of androidx.compose.ui.unit's Int.sp, as a text's font size. */
package app.ui.units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object CloseUtils {
    fun fontSize(value: Int): TextUnit = value.sp

    /** sp(value): the same Int.sp. */
    fun sp(value: Int): TextUnit = value.sp

    /** coerceAtMost(value, max): kotlin.ranges' Float.coerceAtMost, as LayoutWeightElement's weight is clamped. */
    fun coerceAtMost(value: Float, max: Float): Float = value.coerceAtMost(max)
}
