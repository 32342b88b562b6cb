/*
 * app.ai.handlers.ScrollLogic stands for compose-foundation's internal ScrollingLogic: toFloat takes
 * the delta's component along the scroll orientation, reverseIfNeeded flips a delta when the
 * scrollable is reversed. A plain stand-in with the same two rules.
 */
package app.ai.handlers

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset

class ScrollLogic(val orientation: Orientation, val reverseDirection: Boolean) {
    fun toFloat(offset: Offset): Float = if (orientation == Orientation.Horizontal) offset.x else offset.y

    fun reverseIfNeeded(offset: Offset): Offset = if (reverseDirection) offset * -1f else offset
}
