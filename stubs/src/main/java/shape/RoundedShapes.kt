/* shape.RoundedShapes stands for foundation's RoundedCornerShape(size dp) (Q.e_2.a). */
package shape

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedShapes {
    fun rounded(size: Int): RoundedCornerShape = Q.e_2.a(size)
}
