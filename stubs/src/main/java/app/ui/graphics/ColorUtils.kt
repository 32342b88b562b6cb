/* Invented name of androidx.compose.ui.graphics.Color(argb: Long), in compiled form (the packed long). */
package app.ui.graphics

import androidx.compose.ui.graphics.Color

object ColorUtils {
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
