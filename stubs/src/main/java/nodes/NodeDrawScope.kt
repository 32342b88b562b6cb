/*
 * nodes.NodeDrawScope stands for compose-ui's LayoutNodeDrawScope (the ContentDrawScope a draw
 * modifier node draws in); toPx(dp) is Density's Dp.toPx, canvasScope the scope drawing on the
 * canvas with size() its Size packed (width's Float bits high, height's low).
 */
package nodes

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

typealias NodeDrawScope = ContentDrawScope

fun ContentDrawScope.toPx(dp: Dp): Float = dp.toPx()

class CanvasScope(private val scope: DrawScope) {
    fun size(): Long =
        (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)
}

val ContentDrawScope.canvasScope: CanvasScope get() = CanvasScope(this)
