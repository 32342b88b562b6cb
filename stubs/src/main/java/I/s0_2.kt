@file:Suppress("EXPOSED_PARAMETER_TYPE")
/*
 * Shrinker's name I.s0_2: foundation-layout's WindowInsetsHolder with its private access count and
 * insets listener (stand-in): s = the number of views that asked for insets; t = the holder's own
 * private insetsListener (reached by reflection), handed on through a Listener that is, like it, a
 * window-insets animation callback, an apply-insets listener and an attach-state listener at once.
 */
package I

import android.view.View
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class s0_2(holder: WindowInsetsHolder) {
    @JvmField var s: Int = 0
    @JvmField val t: Listener = Listener(
        WindowInsetsHolder::class.java.getDeclaredField("insetsListener").also { it.isAccessible = true }.get(holder)
    )

    class Listener(private val real: Any) :
        WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE),
        OnApplyWindowInsetsListener,
        View.OnAttachStateChangeListener {

        private val callback = real as WindowInsetsAnimationCompat.Callback

        override fun onPrepare(animation: WindowInsetsAnimationCompat) = callback.onPrepare(animation)

        override fun onStart(
            animation: WindowInsetsAnimationCompat,
            bounds: WindowInsetsAnimationCompat.BoundsCompat
        ): WindowInsetsAnimationCompat.BoundsCompat = callback.onStart(animation, bounds)

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: MutableList<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat = callback.onProgress(insets, runningAnimations)

        override fun onEnd(animation: WindowInsetsAnimationCompat) = callback.onEnd(animation)

        override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
            (real as OnApplyWindowInsetsListener).onApplyWindowInsets(view, insets)

        override fun onViewAttachedToWindow(view: View) = (real as View.OnAttachStateChangeListener).onViewAttachedToWindow(view)

        override fun onViewDetachedFromWindow(view: View) = (real as View.OnAttachStateChangeListener).onViewDetachedFromWindow(view)
    }
}
