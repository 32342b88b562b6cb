/* Invented name of androidx.compose.ui.unit's Int.sp, as a text's font size. */
package app.ui.units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object CloseUtils {
    fun fontSize(value: Int): TextUnit = value.sp
}
