/*
 * Shrinker's name N0.H0_2: compose-ui's InputMethodSession (a private class of
 * androidx.compose.ui.platform; stand-in with its state): H0_2(request, onAllConnectionsClosed);
 * c = the lock, d = the weak references to the input connections it made (M0.G0_2), e = disposed.
 */
package N0

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf

class H0_2(@JvmField val a: Any?, @JvmField val b: Any?) {
    @JvmField val c = Any()
    @JvmField val d: MutableVector<M0.G0_2> = mutableVectorOf()
    @JvmField var e: Boolean = false
}
