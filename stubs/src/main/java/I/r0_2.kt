/*
 * Shrinker's name I.r0_2: the R8 group of the onDispose results of compose's DisposableEffects
 * (androidx.compose.runtime.DisposableEffectResult) that app.render.CallbackDispatcher builds; each kind undoes
 * what its effect set up: 0 WindowInsetsHolder.decrementAccessors (the last view removes the holder's
 * insets listener), 1/2 the component callbacks registered on the application context, 3 (view,
 * listener) the global-layout listener, 6 the lifecycle observer.
 */
package I

import android.content.ComponentCallbacks
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class r0_2(private val kind: Int, private val a: Any?, private val b: Any?) : DisposableEffectResult {

    constructor(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) : this(3, view, listener)

    override fun dispose() {
        when (kind) {
            0 -> {
                val holder = a as s0_2
                val view = b as View
                holder.s--
                if (holder.s == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.t)
                }
            }
            1, 2 -> (a as Context).applicationContext.unregisterComponentCallbacks(b as ComponentCallbacks)
            3 -> (a as View).viewTreeObserver.removeOnGlobalLayoutListener(b as ViewTreeObserver.OnGlobalLayoutListener)
            else -> (a as LifecycleOwner).lifecycle.removeObserver(b as LifecycleObserver)
        }
    }
}
