/*
 * interop.InteropLambda stands for PointerInteropFilter's dispatch lambda (kind 8): a down event
 * decides the holder's state (Dispatching when onTouchEvent takes it); later events only go to
 * onTouchEvent. The state lives in the holder's public field "second" (app.dispatch2.TaggedHolder,
 * set through that field by name, as the stubs compile without the holder).
 */
package interop

import android.view.MotionEvent
import pointer.DispatchState
import pointer.InteropFilter

class InteropLambda(private val kind: Int, private val holder: Any, private val filter: InteropFilter) : (MotionEvent) -> Unit {
    override fun invoke(motionEvent: MotionEvent) {
        if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
            val state = if (filter.onTouchEvent(motionEvent)) DispatchState.Dispatching else DispatchState.NotDispatching
            holder.javaClass.getField("second").set(holder, state)
        } else {
            filter.onTouchEvent(motionEvent)
        }
    }
}
