/*
 * Draws the slider track: a black line at 60% alpha across the full canvas width at vertical
 * center. When a brush is given, it then draws a brush-filled line from x 0 to progressEnd on top
 * of it. Both lines use round caps and the same stroke width.
 */
package app.ui.lambda

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CanvasDrawLambda(
    val strokeWidth: Float,
    val progressBrush: Brush?,
    val progressEnd: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val centerY = drawScope.center.y

        // bg
        drawScope.drawLine(
            color = Color.Black.copy(alpha = 0.6f),
            start = Offset(0f, centerY),
            end = Offset(drawScope.size.width, centerY),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round
        )

        // progress
        val brush = progressBrush
        // A null brush means zero progress, which leaves only the background line.
        if (brush != null) {
            drawScope.drawLine(
                brush = brush,
                start = Offset(0f, drawScope.center.y),
                end = Offset(progressEnd, drawScope.center.y),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )
        }
    }
}
