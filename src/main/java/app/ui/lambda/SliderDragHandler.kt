/*
 * Turns horizontal drag deltas into slider values. While isDragging is true, it adds each delta to
 * the accumulated offset and clamps it to 0..maxOffset. It then moves the thumb there, converts
 * the offset to a value and reports it.
 */
package app.ui.lambda

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange

internal class SliderDragHandler(
    val maxOffset: Float,
    val valueSpan: Float,
    val dragOffset: MutableFloatState,
    val thumbOffset: MutableFloatState,
    val isDragging: MutableState<Boolean>,
    val onValueChange: (Float) -> Unit,
    val valueRange: ClosedFloatingPointRange<Float>
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(event: PointerInputChange, delta: Float) {
        if (isDragging.value) {
            val fixOffset = (dragOffset.floatValue + delta).coerceIn(0.0f, maxOffset)
            thumbOffset.floatValue = fixOffset
            // An offset of 150 with maxOffset 300, span 10 and start 0 gives 150/300 × 10 + 0 = 5.
            val newValue = (fixOffset / maxOffset * valueSpan + valueRange.start).coerceIn(valueRange.start, valueRange.endInclusive)
            onValueChange(newValue)
            // The clamped offset is stored, so dragging past an end does not build up extra
            // distance.
            dragOffset.floatValue = fixOffset
        }
    }
}
