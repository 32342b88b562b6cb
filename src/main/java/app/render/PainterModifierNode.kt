/*
 * Fills a node's area with a color and a brush, then draws the node's content on top. When
 * sizeMode is RECTANGLE it fills the whole area directly. For any other shape it draws through an
 * outline, reusing the previous outline while canvas size, layout direction and shape spec stay
 * the same, and otherwise having SwitchLambda case 0 build a new one into pendingDrawStrategy.
 * resetState clears the recorded keys and requests a redraw, so the next draw builds a fresh
 * outline.
 */
package app.render

import errors.WatermarkException
import modifier.ModifierNode
import graphics.height
import graphics.path
import graphics.topLeftRadius
import graphics.width
import layout.canvasScope
import layout.drawPathBrush
import layout.drawRectBrush
import layout.drawRoundRectBrush

class PainterModifierNode : ModifierNode(), layout.DrawingNode, layout.ReadObservingNode {
    /**
     * Used as a color: passed to both fill calls, and a value equal to ColorValue.UNSPECIFIED
     * skips the fill.
     */
    var intrinsicSize: Long = 0L
    /**
     * Drawn over the color fill, scaled by alpha; null skips the brush step.
     */
    var painter: graphics.BrushSource? = null
    var alpha: Float = 0f
    /**
     * RECTANGLE selects the plain rectangle path; any other spec is turned into an outline by
     * SwitchLambda case 0, which dereferences it with !!.
     */
    var sizeMode: graphics.ShapeSpec? = null
    /**
     * Together with lastLayoutDirection and lastSizeMode, records what the last outline draw saw;
     * draw compares all three to decide whether cachedDrawStrategy is still valid.
     */
    var lastSize: Long = 0L
    var lastLayoutDirection: units.DirectionValue? = null
    var cachedDrawStrategy: androidx.compose.ui.graphics.Outline? = null
    var lastSizeMode: graphics.ShapeSpec? = null
    /**
     * Written only by SwitchLambda case 0 during draw, then taken and cleared there within the
     * same call.
     */
    var pendingDrawStrategy: androidx.compose.ui.graphics.Outline? = null

    override fun resetState() {
        // Both 32-bit halves hold NaN: no size recorded yet
        lastSize = 9205357640488583168L
        lastLayoutDirection = null
        cachedDrawStrategy = null
        lastSizeMode = null
        // The cleared keys make draw's cache check fail, and the redraw request makes that next
        // draw happen.
        layout.NodeUtils.invalidateDraw(this)
    }

    override fun draw(scope: drawing.ContentDrawTarget) {
        if (sizeMode == graphics.OutlineShape.RECTANGLE) {
            if (!graphics.ColorValue.equal(intrinsicSize, graphics.ColorValue.UNSPECIFIED)) {
                drawing.DrawTarget.drawColorRectDefault(scope, intrinsicSize, 0L, 0.0F, 126)
            }
            val brush = painter
            if (brush != null) {
                drawing.DrawTarget.drawBrushRectDefault(scope, brush, 0L, 0L, alpha, null, 118)
            }
        } else {
            val nodeScope = scope as layout.NodeDrawScope
            val canvas = nodeScope.canvasScope
            // Reuses the cached outline only when canvas size, layout direction and shape spec all
            // equal what the last draw recorded.
            val outline: androidx.compose.ui.graphics.Outline?
            if (geometry.Sizes.same(canvas.currentSize(), lastSize) && nodeScope.layoutDirection == lastLayoutDirection &&
                lastSizeMode == sizeMode
            ) {
                outline = cachedDrawStrategy!!
            } else {
                // Builds the outline through SwitchLambda case 0 under NodeUtils.observeReads; the
                // result lands in pendingDrawStrategy, which is read straight after the call and
                // cleared so a later draw cannot pick it up.
                layout.NodeUtils.observeReads(this, SwitchLambda(0, this, nodeScope))
                outline = pendingDrawStrategy
                pendingDrawStrategy = null
            }
            cachedDrawStrategy = outline
            lastSize = canvas.currentSize()
            lastLayoutDirection = nodeScope.layoutDirection
            lastSizeMode = sizeMode
            outline!!
            if (!graphics.ColorValue.equal(intrinsicSize, graphics.ColorValue.UNSPECIFIED)) {
                graphics.OutlineShape.drawOutline(scope, outline, intrinsicSize)
            }
            val brush = painter
            if (brush != null) {
                val alphaValue = alpha
                val style = drawing.FillStyle.INSTANCE
                if (outline is graphics.RectOutline) {
                    val rect = outline.rect
                    // Packs the top-left corner with left in the high 32 bits and top in the low
                    // 32 bits, the same layout the round-rect branch uses.
                    val leftBits = rect.left.toRawBits().toLong()
                    nodeScope.drawRectBrush(
                        brush, rect.top.toRawBits().toLong() and 0xffffffffL or (leftBits shl 32),
                        graphics.OutlineShape.sizeOf(rect), alphaValue, style, null, 3
                    )
                } else {
                    val path: graphics.PathData?
                    if (outline is graphics.RoundOutline) {
                        val roundOutline = outline
                        path = roundOutline.path
                        if (path == null) {
                            val roundRect = roundOutline.roundRect
                            // Reads only the high half of the top-left corner radius and packs
                            // that one value into both halves, so every corner is drawn with the
                            // same radius.
                            val radius = Float.fromBits((roundRect.topLeftRadius shr 32).toInt())
                            val topLeft = roundRect.left.toRawBits().toLong() shl 32 or (roundRect.top.toRawBits().toLong() and 0xffffffffL)
                            val width = roundRect.width()
                            val height = roundRect.height()
                            val widthBits = width.toRawBits().toLong()
                            val heightBits = height.toRawBits()
                            val radiusBits = radius.toRawBits().toLong()
                            nodeScope.drawRoundRectBrush(
                                brush, topLeft, heightBits.toLong() and 0xffffffffL or (widthBits shl 32),
                                radius.toRawBits().toLong() and 0xffffffffL or (radiusBits shl 32), alphaValue, style, null, 3
                            )
                        } else {
                            // A round outline that already carries a path is drawn as that path.
                            nodeScope.drawPathBrush(path, brush, alphaValue, style, null, 3)
                        }
                    } else {
                        // Outlines that are not a rectangle, round rectangle or path end here and
                        // throw WatermarkException.
                        if (outline !is graphics.PathOutline) {
                            throw WatermarkException()
                        }
                        val outlinePath = outline.path
                        nodeScope.drawPathBrush(outlinePath, brush, alphaValue, style, null, 3)
                    }
                }
            }
        }
        (scope as layout.NodeDrawScope).drawContent()
    }
}
