/*
 * units.UnitFunctions stands for two helpers the compiled layout code inlines: clampMax = kotlin's
 * coerceAtMost (RowColumnImpl's weight clamp), toSp = compose-ui-unit's Int.sp (j0.c_2.L).
 */
package units

import androidx.compose.ui.unit.TextUnit

object UnitFunctions {
    fun clampMax(value: Float, max: Float): Float = value.coerceAtMost(max)

    fun toSp(value: Int): TextUnit = j0.c_2.L(value)
}
