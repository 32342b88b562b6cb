/*
 * drawing.DrawHelpers.drawLine stands for DrawScope.drawLine's defaulted form (brush, start, end,
 * strokeWidth, cap, alpha; mask of defaulted parameters): start and end come as packed Offsets
 * (x in the high 32 bits, y in the low, Float bits). Hands on to DrawScope.drawLine.
 */
package drawing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

object DrawHelpers {
    private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    fun drawLine(scope: DrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, cap: Int, alpha: Float, mask: Int) {
        scope.drawLine(brush, offset(start), offset(end), strokeWidth, if (cap == 1) StrokeCap.Round else if (cap == 2) StrokeCap.Square else StrokeCap.Butt, alpha = alpha)
    }
}
