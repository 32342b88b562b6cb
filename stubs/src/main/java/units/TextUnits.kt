/* Invented name of androidx.compose.ui.unit's TextUnit builders: sp(n) = n.sp. */
package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object TextUnits {
    @JvmStatic fun sp(value: Int): TextUnit = value.sp
}
