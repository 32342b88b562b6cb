/*
 * Puts a picked Uri into one position of the uris list, position 0 to 2 for those indexes and
 * position 3 for any other index. After every write it passes the whole list to callback, so the
 * holder sees every stored slot, not only the one just changed.
 */
package app.ui.callbacks

import android.net.Uri
import app.ui.UriSlotHolder

class UriSlotCallback(
    private val uris: m0.p_2<Uri>,
    private val callback: UriSlotHolder,
    private val index: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                uris[0] = p1 as Uri
                callback.invoke(uris)
            }
            1 -> {
                uris[1] = p1 as Uri
                callback.invoke(uris)
            }
            2 -> {
                uris[2] = p1 as Uri
                callback.invoke(uris)
            }
            else -> {
                uris[3] = p1 as Uri
                callback.invoke(uris)
            }
        }
        return Unit
    }
}
