/* Shrinker's name for ClipKt (androidx.compose.ui.draw): g(modifier, shape) = Modifier.clip(shape). */
package j

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun g(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    /* K(size) = IntSize.toSize (androidx.compose.ui.unit), both packed. */
    @JvmStatic fun K(size: Long): Long =
        androidx.compose.ui.geometry.Size((size shr 32).toInt().toFloat(), (size and 0xffffffffL).toInt().toFloat()).packedValue
}
