/*
 * Draws a 2px white vertical marker before the wrapped content, so the content is painted over the
 * marker.
 */
package app.ui.lambda

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class CanvasDrawLambdaInvoke(
    val width: Float,
    val lineHeight: Float,
    val fraction: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(p1: ContentDrawScope) {
        // fraction is read inside the draw call, so its current value is used on each draw; for
        // example 0.25 × 400 puts the marker at x 100.
        val x = fraction.value * width
        p1.drawLine(
            color = Color.White,
            start = Offset(x, 0f),
            end = Offset(x, lineHeight),
            strokeWidth = 2f
        )

        // 开始绘制主体内容
        p1.drawContent()
    }
}
