/*
 * drawing.DrawTarget: the static defaults bridges of compose-ui's DrawScope (DrawScope.drawRect$default), colour
 * and brush forms. The mask bits say which arguments take their default (bit 1 topLeft, bit 2 size, bit 3 alpha,
 * bit 4 style; colorFilter and blendMode always take theirs here).
 */
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object DrawTarget {
    fun drawColorRectDefault(scope: DrawScope, color: Long, topLeft: Long, alpha: Float, mask: Int) {
        val offset = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
        scope.drawRect(
            Color(color.toULong()), offset, Size(scope.size.width - offset.x, scope.size.height - offset.y),
            if (mask and 8 != 0) 1.0f else alpha
        )
    }

    fun drawBrushRectDefault(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
        val offset = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
        val rectSize = if (mask and 4 != 0) Size(scope.size.width - offset.x, scope.size.height - offset.y) else Size(size)
        scope.drawRect(brush, offset, rectSize, if (mask and 8 != 0) 1.0f else alpha, if (mask and 16 != 0 || style == null) Fill else style)
    }
}
