/*
 * Draws a horizontal track with a gradient-filled progress part and a round white thumb with a
 * black outline, inside a BoxWithConstraints. invoke converts the available width and the given
 * sizes to pixels and maps value within valueRange to a pixel position on the track. That position
 * sets both where the progress gradient ends and how far the thumb Box is offset. Track drawing
 * goes to CanvasDrawLambda, which gets a null brush when there is no progress. A LaunchedEffect
 * keyed on value copies the position into the remembered thumbOffset state whenever isDragging is
 * false.
 */
package app.ui.lambda

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class BoxWithConstraintsContent(
    val density: Density,
    val value: Float,
    val trackHeight: Dp,
    val thumbAreaSize: Dp,
    val thumbSize: Dp,
    val valueSpan: Float,
    val valueRange: ClosedFloatingPointRange<Float>,
    val colors: List<Color>
) {
    @Composable
    fun invoke(scope: BoxWithConstraintsScope) {
        with(scope) {
            val widthPx = with(density) { maxWidth.toPx() }
            val thumbPx = with(density) { thumbSize.toPx() }
            val trackPx = with(density) { trackHeight.toPx() }
            val borderPx = with(density) { 1.dp.toPx() }

            // Position of the current value along the track, in px
            val progressPx = remember(value, widthPx) {
                // A zero span would divide by zero, so it maps to the start. For value 5 in range
                // 0..10 on a 200px width, the result is 5/10 × 200 = 100px; values outside the
                // range are clamped to 0..width.
                if (valueSpan == 0f) 0f
                else ((value - valueRange.start) / valueSpan * widthPx).coerceIn(0f, widthPx)
            }

            val progressBrush = remember(progressPx) {
                // The gradient is stretched over 0..progressPx, so the whole color list always
                // fits the filled part. When progress is zero the brush is null and
                // CanvasDrawLambda skips the progress line.
                if (progressPx > 0f) Brush.horizontalGradient(colors = colors, startX = 0f, endX = progressPx) else null
            }

            Canvas(
                modifier = Modifier.fillMaxWidth().height(trackHeight).align(Alignment.CenterStart),
                onDraw = CanvasDrawLambda(trackPx, progressBrush, progressPx)
            )

            val isDragging = remember { mutableStateOf(false) }
            val dragOffset = remember { mutableFloatStateOf(0f) }
            val thumbOffset = remember { mutableFloatStateOf(progressPx) }

            // While a drag is in progress the drag handler owns thumbOffset, so value changes only
            // resync it when isDragging is false.
            LaunchedEffect(value) {
                if (!isDragging.value) {
                    thumbOffset.floatValue = progressPx
                }
            }

            Box(
                modifier = Modifier
                    .offset(x = with(density) { (progressPx - 2 * thumbPx).toDp() })
                    .size(thumbAreaSize)
                    .align(Alignment.CenterStart)
            ) {
                Canvas(modifier = Modifier.size(thumbSize).align(Alignment.Center)) {
                    drawCircle(color = Color.White, radius = thumbPx / 2f)
                    // The outline is drawn after the fill so the 1dp black ring stays visible on
                    // top of the white disc.
                    drawCircle(color = Color.Black, radius = thumbPx / 2f, style = Stroke(width = borderPx))
                }
            }
        }
    }
}
