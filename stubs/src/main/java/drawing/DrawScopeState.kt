/*
 * drawing.DrawScopeState stands for compose-ui-graphics' CanvasDrawScope, whose drawParams is not
 * public API (and keeps size as the Size value class): a plain stand-in holding the draw
 * parameters, size packed in a Long.
 */
package drawing

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DrawScopeState(
    val params: Params = Params(Density(1f), LayoutDirection.Ltr, Canvas(android.graphics.Canvas()), 0L)
) {
    class Params(var density: Density, var layoutDirection: LayoutDirection, var canvas: Canvas, var size: Long)
}
