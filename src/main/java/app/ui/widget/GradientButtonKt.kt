package app.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * GradientButton(...) here is the compiled form ($composer, $changed, $default) of
 * widget.GradientButton (modifier, text, brush, corner radius, text color, click; the slots between
 * are left at their defaults by every caller). Its JVM name is not callable from Kotlin, so it is
 * called through a composable lambda.
 */
object GradientButtonKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun GradientButton(
        modifier: Modifier?, text: String, brush: Brush, cornerRadius: Float, textColor: Color, fontSize: Long,
        icon: Any?, iconTint: Any?, letterSpacing: Long, onClick: () -> Unit, composer: Composer, changed: Int,
        default: Int
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            widget.GradientButton(
                if (given(0) && modifier != null) modifier else Modifier,
                text,
                brush,
                if (given(3)) Dp(cornerRadius) else 50.dp,
                if (given(4)) textColor else Color.White,
                null,
                onClick
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
    /** The same, with the click as the app's lambda class (m4.a_2), as the compiled AINumberRecordingActivity hands it. */
    @JvmStatic
    fun GradientButton(
        modifier: Modifier?, text: String, brush: Brush, cornerRadius: Float, textColor: Color, fontSize: Long,
        icon: Any?, iconTint: Any?, letterSpacing: Long, onClick: m4.a_2, composer: Composer, changed: Int,
        default: Int
    ) = GradientButton(
        modifier, text, brush, cornerRadius, textColor, fontSize, icon, iconTint, letterSpacing, { onClick() }, composer, changed,
        default
    )
}
