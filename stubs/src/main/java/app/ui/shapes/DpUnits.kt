/* Invented name of androidx.compose.foundation.shape.RoundedCornerShape(percent). */
package app.ui.shapes

import androidx.compose.foundation.shape.RoundedCornerShape

object DpUnits {
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
