/*
 * R8's static name for a private lambda of OkHttp's okhttp3.internal.Util: a(listener, call) = the body of
 * EventListener.asFactory(), which hands every call the same listener.
 */
package okhttp

import okhttp3.Call
import okhttp3.EventListener

object Util {
    @JvmStatic
    fun a(listener: EventListener, call: Call): EventListener = listener
}
