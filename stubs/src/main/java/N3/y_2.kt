/*
 * Shrinker's merged Runnable N3.y_2(kind, a, b); kind 1 (the font request's success): hands the
 * typeface b to the callback a's onTypefaceRetrieved.
 */
package N3

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

class y_2(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    override fun run() {
        (a as FontsContractCompat.FontRequestCallback).onTypefaceRetrieved(b as Typeface)
    }
}
