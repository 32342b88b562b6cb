/*
 * responder.ResponderNode stands for compose-foundation's internal BringIntoViewResponderNode: the
 * scrolling container's coordinates and its ContentInViewNode ([viewport]); localBounds is its
 * localRectOf: the child's requested bounds (or its whole size) in the container's coordinates,
 * through the public LayoutCoordinates.localPositionOf. A plain stand-in: foundation keeps it internal.
 */
package responder

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import app.ai.handlers.ViewportNode

class ResponderNode(val viewport: ViewportNode) {
    var coordinates: LayoutCoordinates? = null

    companion object {
        fun localBounds(responder: ResponderNode, child: LayoutCoordinates, provider: () -> Rect?): Rect? {
            val container = responder.coordinates ?: return null
            if (!container.isAttached || !child.isAttached) return null
            val rect = provider() ?: Rect(Offset.Zero, child.size.toSize())
            return rect.translate(container.localPositionOf(child, Offset.Zero))
        }
    }
}
