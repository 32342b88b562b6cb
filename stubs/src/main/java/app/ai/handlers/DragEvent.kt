/*
 * app.ai.handlers.DragEvent stands for compose-foundation's internal DragEvent.DragDelta of the
 * draggable/scrollable drag loop (a drag's delta as an Offset); merge adds a later event's delta,
 * as foundation's own drag loop sums the deltas it drains. A plain stand-in: foundation keeps
 * DragEvent internal and has no merge.
 */
package app.ai.handlers

import androidx.compose.ui.geometry.Offset

class DragEvent(val delta: Offset) {
    fun merge(other: DragEvent): DragEvent = DragEvent(delta + other.delta)
}
