package components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/**
 * The comparison box's dividing line (VideoTextItemLambda kind 1): a vertical line at
 * progress × width, from the top to the bottom of the box, where the overlay layer ends.
 */
class ProgressDrawLambda(
    private val widthPx: Float,
    private val heightPx: Float,
    private val progress: State<*>
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val drawScope = scope as ContentDrawScope
        drawScope.drawContent()
        val x = (progress.value as Number).toFloat() * widthPx
        drawScope.drawLine(Color.White, Offset(x, 0f), Offset(x, heightPx), with(drawScope) { 2.dp.toPx() })
    }
}
