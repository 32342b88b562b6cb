/*
 * app.ai.handlers.ViewportNode stands for compose-foundation's internal ContentInViewNode, the
 * bring-into-view node of a scrolling container: its queue of bring-into-view requests, the
 * viewport size (a packed IntSize), the focused child it keeps in view and the scroll distance
 * that brings them into view (BringIntoViewSpec.calculateScrollDistance). Foundation keeps the
 * node internal, so this is a plain stand-in holding the same state.
 */
package app.ai.handlers

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

class ViewportNode(val vertical: Boolean, var spec: BringIntoViewSpec) {
    class Requests {
        val items: MutableVector<ViewRequest> = mutableVectorOf()
    }

    val requests = Requests()
    var viewportSize: Long = 0L
    var trackingChild = false
    var childBounds: Rect? = null

    fun currentChildBounds(): Rect? = childBounds

    private fun containerSize(size: Long): Float =
        (if (vertical) size.toInt() else (size ushr 32).toInt()).toFloat()

    /** The packed offset that moves [bounds] into the viewport (zero when it is already inside). */
    fun offsetFor(bounds: Rect, size: Long): Long {
        val leading = if (vertical) bounds.top else bounds.left
        val length = if (vertical) bounds.height else bounds.width
        val distance = spec.calculateScrollDistance(leading, length, containerSize(size))
        return (if (vertical) Offset(0f, distance) else Offset(distance, 0f)).packedValue
    }

    fun fitsInside(bounds: Rect, size: Long): Boolean = offsetFor(bounds, size) == Offset.Zero.packedValue

    companion object {
        /** The distance still to scroll: to the newest request, else to the tracked child. */
        fun scrollDelta(node: ViewportNode, spec: BringIntoViewSpec): Float {
            val items = node.requests.items
            val bounds = (if (items.size > 0) items.content[items.size - 1]!!.bounds.invoke() else null)
                ?: (if (node.trackingChild) node.currentChildBounds() else null)
                ?: return 0f
            val leading = if (node.vertical) bounds.top else bounds.left
            val length = if (node.vertical) bounds.height else bounds.width
            return spec.calculateScrollDistance(leading, length, node.containerSize(node.viewportSize))
        }
    }
}
