package app.view

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.Toast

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

    /** Shows [message] in a short toast (the image saver's path message). */
    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Tells the media scanner that the file at [path] was written. */
    @JvmStatic
    fun notifyFileSaved(context: Context, path: String) {
        context.sendBroadcast(android.content.Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", android.net.Uri.fromFile(java.io.File(path))))
    }
}
