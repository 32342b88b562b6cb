/*
 * Shrinker-merged holder: S(id, view) = androidx.viewbinding.ViewBindings.findChildViewById,
 * r(m, width, color, shape) = foundation's Modifier.border(width dp, color, shape) (BorderKt);
 * s(m, alpha, brush, shape) = foundation's Modifier.background(brush, shape, alpha) (BackgroundKt);
 * its other members (d, g, k, N) are the app's own code.
 */
package a

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.viewbinding.ViewBindings

object a_2 {
    @JvmStatic fun <T : View> S(id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)

    @JvmStatic fun r(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(Dp(width), color, shape)

    @JvmStatic fun r(modifier: Modifier, width: Int, color: Color, shape: Shape): Modifier = modifier.border(Dp(width.toFloat()), color, shape)

    @JvmStatic fun s(modifier: Modifier, alpha: Float, brush: Brush, shape: Shape): Modifier = modifier.background(brush, shape, alpha)
}
