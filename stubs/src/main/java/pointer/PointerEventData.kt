/*
 * pointer.PointerEventData stands for compose-ui's PointerEvent with its internal
 * InternalPointerEvent (motionEvent; allowIntercept = suppressMovementConsumption), which have no
 * public members: a plain stand-in.
 */
package pointer

import android.view.MotionEvent

class PointerEventData(val changes: List<PointerChange>, val motionEvent: Internal?) {
    class Internal(val event: MotionEvent?) {
        var allowIntercept = false
    }
}
