/*
 * Shrinker's names of androidx.core.provider's font request internals: g_2 =
 * FontRequestWorker.TypefaceResult (a = mTypeface, b = mResult, 0 for success), l_2 = the
 * callback's executor, a_2(callback, code, kind) = the Runnable that reports a failed request
 * (onTypefaceRequestFailed(code)).
 */
package M1

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat
import java.util.concurrent.Executor

class g_2(@JvmField val a: Typeface?, @JvmField val b: Int)

typealias l_2 = Executor

class a_2(private val callback: Any?, private val code: Int, private val kind: Int) : Runnable {
    override fun run() {
        (callback as FontsContractCompat.FontRequestCallback).onTypefaceRequestFailed(code)
    }
}
