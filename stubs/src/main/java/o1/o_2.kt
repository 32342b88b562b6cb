/*
 * Shrinker's name for TextUnit's static helpers (androidx.compose.ui.unit): c(textUnit) = TextUnit.getValue-impl,
 * the number of the unit (sp or em).
 */
package o1

import androidx.compose.ui.unit.TextUnit

object o_2 {
    @JvmStatic
    fun c(unit: TextUnit): Float = unit.value
}
