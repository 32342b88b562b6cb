/*
 * Click listener that runs its action only when at least intervalMillis have passed since the time
 * stored in a shared AtomicLong. compareAndSet lets only one of two racing clicks run.
 */
package app.recorder

import android.os.SystemClock
import android.view.View
import java.util.concurrent.atomic.AtomicLong

class ThrottledClickListener(
    private val lastClickTime: AtomicLong,
    private val intervalMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime.get()
        if (now - last < intervalMillis) return
        if (lastClickTime.compareAndSet(last, now)) {
            action(view!!)
        }
    }
}
