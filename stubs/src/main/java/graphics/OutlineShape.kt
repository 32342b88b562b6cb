/*
 * graphics.OutlineShape: the statics of compose-ui-graphics' Outline file classes: RECTANGLE = RectangleShape,
 * drawOutline(scope, outline, color) = DrawScope.drawOutline(outline, Color), sizeOf(rect) = the Rect's Size
 * packed (width's Float bits high, height's low). The type Outline itself is written as
 * androidx.compose.ui.graphics.Outline on its lines (README: a name that is a holder keeps the name).
 */
package graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope

object OutlineShape {
    @JvmField
    val RECTANGLE: Shape = RectangleShape

    fun drawOutline(scope: DrawScope, outline: Outline, color: Long) {
        scope.drawOutline(outline, Color(color.toULong()))
    }

    fun sizeOf(rect: Rect): Long = rect.size.packedValue
}
