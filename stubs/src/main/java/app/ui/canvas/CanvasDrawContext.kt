/*
 * Invented names for Compose's DrawContext members that the catch-all
 * app.ui.callbacks.MultiActionLambda2 (kind 16: drawing the content clipped to a path, as
 * DrawScope.clipPath does) uses: CanvasDrawContext = DrawContext, canvas()/currentSize() its canvas
 * and size, transformHolder its transform, and Canvas.clipPath with the ClipOp as its Int value
 * (0 Difference, 1 Intersect).
 */
package app.ui.canvas

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform

typealias CanvasDrawContext = DrawContext

fun DrawContext.canvas(): Canvas = canvas

fun DrawContext.currentSize(): Size = size

val DrawContext.transformHolder: DrawTransform get() = transform

fun Canvas.clipPath(path: Path, clipOp: Int) = clipPath(path, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)
