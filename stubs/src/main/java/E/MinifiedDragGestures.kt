/*
 * Shrinker's names of foundation's drag gesture detector (androidx.compose.foundation.gestures,
 * DragGestureDetectorKt): X0_2.b(scope, G_2) = the inlined detectDragGestures (awaitEachGesture over
 * the gesture loop G_2, whose constructor takes shouldAwaitTouchSlop, the over-slop holder, the
 * orientation lock, onDragStart, onDrag, onDragCancel, onDragEnd and the continuation); it hands on to
 * the public PointerInputScope.detectDragGestures. D_2.c/d/e = the default onDragEnd/onDragCancel
 * ({}) and shouldAwaitTouchSlop ({ true }), e_2.d = the default onDragStart ({}); E_2/F_2 = the
 * lambdas that adapt the public onDragStart(Offset)/onDragEnd() to the internal callbacks.
 */
package E

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object D_2 {
    @JvmField val c: () -> Unit = {}
    @JvmField val d: () -> Unit = {}
    @JvmField val e: () -> Boolean = { true }
}

object e_2 {
    @JvmField val d: (Offset) -> Unit = {}
}

class E_2(val onDragStart: (Offset) -> Unit, @Suppress("UNUSED_PARAMETER") kind: Int)

class F_2(val onDragEnd: () -> Unit, @Suppress("UNUSED_PARAMETER") kind: Int)

class G_2(
    @Suppress("UNUSED_PARAMETER") shouldAwaitTouchSlop: () -> Boolean,
    @Suppress("UNUSED_PARAMETER") overSlop: Any?,
    @Suppress("UNUSED_PARAMETER") orientationLock: Any?,
    val onDragStart: E_2,
    val onDrag: (PointerInputChange, Offset) -> Unit,
    val onDragCancel: () -> Unit,
    val onDragEnd: F_2,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
)

object X0_2 {
    suspend fun b(scope: PointerInputScope, gesture: G_2) = scope.detectDragGestures(
        onDragStart = gesture.onDragStart.onDragStart,
        onDragEnd = gesture.onDragEnd.onDragEnd,
        onDragCancel = gesture.onDragCancel,
        onDrag = gesture.onDrag,
    )

    /** c(event) = foundation's PointerEvent.isDeepPress: the event's classification is MotionEvent's deep press. */
    @JvmStatic fun c(event: androidx.compose.ui.input.pointer.PointerEvent): Boolean =
        event.classification == android.view.MotionEvent.CLASSIFICATION_DEEP_PRESS
}
