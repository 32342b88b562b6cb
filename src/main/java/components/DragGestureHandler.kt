package components

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The comparison box's thumb drag (VideoTextItemLambda kind 1): while the box's flag is on, a
 * horizontal drag moves the position by the dragged share of the width, kept within 0..1. The
 * pointer input restarts when the flag or the width changes.
 */
class DragGestureHandler(
    private val enabled: State<*>,
    private val widthPx: Float,
    private val position: MutableFloatState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (enabled.value != true || widthPx <= 0f) return
        detectHorizontalDragGestures { change, dragAmount ->
            change.consume()
            position.floatValue = (position.floatValue + dragAmount / widthPx).coerceIn(0f, 1f)
        }
    }
}
