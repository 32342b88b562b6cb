/* Invented name of androidx.compose.foundation.shape.RoundedCornerShapeKt: rounded(n) = RoundedCornerShape(n.dp). */
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Shapes {
    @JvmStatic fun rounded(radius: Int): Shape = RoundedCornerShape(radius.dp)
}
