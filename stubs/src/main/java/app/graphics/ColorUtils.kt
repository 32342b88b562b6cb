/* Invented name of androidx.compose.ui.graphics.Color(argb: Long), in compiled form (the packed long). */
package app.graphics

import androidx.compose.ui.graphics.Color

object ColorUtils {
    fun toColor(argb: Long): Long = Color(argb).value.toLong()
}
