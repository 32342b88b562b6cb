/* pointer.FilterCallback stands for PointerInteropFilter's lambda that hands a MotionEvent to its onTouchEvent. */
package pointer

import android.view.MotionEvent

class FilterCallback(private val filter: InteropFilter, private val kind: Int) : (MotionEvent) -> Unit {
    override fun invoke(motionEvent: MotionEvent) {
        filter.onTouchEvent(motionEvent)
    }
}
