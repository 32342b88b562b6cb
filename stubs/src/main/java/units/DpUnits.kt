/*
 * Invented name of compose-foundation's RoundedCornerShape(size: Dp) as compiled code calls it
 * with a whole number of dp: dp(n) = RoundedCornerShape(n.dp).
 */
package units

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object DpUnits {
    fun dp(value: Int): Shape = RoundedCornerShape(value.dp)
}
