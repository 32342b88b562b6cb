/*
 * Stores a picked Uri in position 0 when slot is 0, or position 1 for any other slot, then hands
 * the whole list to callback.
 */
package app.ui.callbacks

import android.net.Uri
import m0.p_2

class UriPickCallback(val uris: p_2<Uri?>, val callback: (p_2<Uri?>) -> Unit, val slot: Int) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        when (slot) {
            0 -> {
                uris.set(slot, uri)
                callback.invoke(uris)
            }

            else -> {
                uris.set(1, uri)
                callback.invoke(uris)
            }
        }
    }
}
