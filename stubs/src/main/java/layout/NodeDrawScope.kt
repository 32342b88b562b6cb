/*
 * layout.NodeDrawScope stands for compose-ui's LayoutNodeDrawScope, the ContentDrawScope a draw node draws in:
 * canvasScope.currentSize() is its canvas scope's size packed (width's Float bits high, height's low);
 * drawRectBrush/drawRoundRectBrush/drawPathBrush are DrawScope's brush drawRect/drawRoundRect/drawPath with
 * packed Offset, Size and CornerRadius and the BlendMode's int value.
 */
package layout

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

typealias NodeDrawScope = ContentDrawScope

class NodeCanvasScope(private val scope: DrawScope) {
    fun currentSize(): Long = scope.size.packedValue
}

val ContentDrawScope.canvasScope: NodeCanvasScope get() = NodeCanvasScope(this)

/** BlendMode from its int value (the value class's public box-impl). */
private fun blendModeOf(value: Int): BlendMode =
    BlendMode::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, value) as BlendMode

fun ContentDrawScope.drawRectBrush(
    brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int
) = drawRect(brush, Offset(topLeft), Size(size), alpha, style, colorFilter, blendModeOf(blendMode))

fun ContentDrawScope.drawRoundRectBrush(
    brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?,
    blendMode: Int
) = drawRoundRect(brush, Offset(topLeft), Size(size), CornerRadius(cornerRadius), alpha, style, colorFilter, blendModeOf(blendMode))

fun ContentDrawScope.drawPathBrush(
    path: Path, brush: Brush, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: Int
) = drawPath(path, brush, alpha, style, colorFilter, blendModeOf(blendMode))
