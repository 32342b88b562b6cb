/* graphics.ColorFactory stands for compose-ui-graphics' Color(long) factory (ColorKt.Color(Long)). */
package graphics

import androidx.compose.ui.graphics.Color

object ColorFactory {
    fun fromArgb(argb: Long): Color = Color(argb)
}
