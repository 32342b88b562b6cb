/* Shrinker's name for RoundedCornerShapeKt (androidx.compose.foundation.shape): a(dp) = RoundedCornerShape(size dp). */
package Q

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object e_2 {
    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
    @JvmStatic fun a(size: Int): RoundedCornerShape = RoundedCornerShape(Dp(size.toFloat()))
}
