package app.view

import android.os.SystemClock
import android.view.View

object ViewUtil {
    /** Hands a tap on to [action], dropping any tap that comes within [windowMs] of the last one handed on. */
    @JvmStatic
    fun clickThrottle(view: View, windowMs: Long, action: (View) -> Any?) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= windowMs) {
                last = now
                action(it)
            }
        }
    }
}
