/*
 * pointer.MotionEventHelper stands for compose-ui's PointerEvent.toMotionEventScope (internal): the
 * event's MotionEvent, moved by -offset (packed x/y floats) and made a cancel when asked, is handed
 * to the block and put back afterwards.
 */
package pointer

import android.view.MotionEvent

object MotionEventHelper {
    fun dispatchAsMotionEvent(event: PointerEventData, offset: Long, block: (MotionEvent) -> Unit, cancel: Boolean) {
        val motionEvent = event.motionEvent?.event ?: throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
        val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat(offset.toInt())
        val action = motionEvent.action
        if (cancel) motionEvent.action = MotionEvent.ACTION_CANCEL
        motionEvent.offsetLocation(-x, -y)
        block(motionEvent)
        motionEvent.offsetLocation(x, y)
        motionEvent.action = action
    }
}
