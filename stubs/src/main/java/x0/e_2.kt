/*
 * Shrinker's name for compose-ui-graphics' DrawScope.drawPath$default (androidx.compose.ui.graphics.drawscope):
 * A(scope, brush, path, alpha, style, mask) = scope.drawPath(path, brush, alpha, style); a bit of mask
 * marks a defaulted parameter (4 alpha, 8 style).
 */
package x0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object e_2 {
    @JvmStatic fun A(scope: DrawScope, brush: Brush, path: Path, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.drawPath(path, brush, if (mask and 4 != 0) 1.0f else alpha, if (mask and 8 != 0 || style == null) Fill else style)
}
