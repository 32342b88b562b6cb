/*
 * Shrinker's names of androidx.core.view: F0_2 = WindowInsetsCompat (a.o() = isConsumed, b()/d()/
 * c()/a() = the system window inset left/top/right/bottom, f(l, t, r, b) =
 * replaceSystemWindowInsets), L_2.c = ViewCompat.requestApplyInsets, Y = ViewCompat's statics
 * (a = animate, j = onApplyWindowInsets, b = dispatchApplyWindowInsets), s =
 * OnApplyWindowInsetsListener (its method named s), and ViewPropertyAnimatorCompat's a = alpha,
 * b() = cancel, d = setListener.
 */
package P1

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.WindowInsetsCompat

typealias F0_2 = WindowInsetsCompat

val WindowInsetsCompat.a: WindowInsetsCompat get() = this
fun WindowInsetsCompat.o(): Boolean = isConsumed
@Suppress("DEPRECATION") fun WindowInsetsCompat.a(): Int = systemWindowInsetBottom
@Suppress("DEPRECATION") fun WindowInsetsCompat.b(): Int = systemWindowInsetLeft
@Suppress("DEPRECATION") fun WindowInsetsCompat.c(): Int = systemWindowInsetRight
@Suppress("DEPRECATION") fun WindowInsetsCompat.d(): Int = systemWindowInsetTop
@Suppress("DEPRECATION") fun WindowInsetsCompat.f(left: Int, top: Int, right: Int, bottom: Int): WindowInsetsCompat =
    replaceSystemWindowInsets(left, top, right, bottom)

object L_2 {
    @JvmStatic fun c(view: View?) = ViewCompat.requestApplyInsets(view!!)
}

object Y {
    @JvmStatic fun a(view: View?): ViewPropertyAnimatorCompat = ViewCompat.animate(view!!)
    @JvmStatic fun j(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = ViewCompat.onApplyWindowInsets(view, insets)
    @JvmStatic fun b(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = ViewCompat.dispatchApplyWindowInsets(view, insets)
    /* q(view, callback) = ViewCompat.setWindowInsetsAnimationCallback. */
    @JvmStatic fun q(view: View, callback: androidx.core.view.WindowInsetsAnimationCompat.Callback?) =
        ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}

interface s : OnApplyWindowInsetsListener {
    fun s(view: View, insets: WindowInsetsCompat): WindowInsetsCompat

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = s(v, insets)
}

fun ViewPropertyAnimatorCompat.a(value: Float): ViewPropertyAnimatorCompat = alpha(value)
fun ViewPropertyAnimatorCompat.b() = cancel()
fun ViewPropertyAnimatorCompat.d(listener: ViewPropertyAnimatorListener?): ViewPropertyAnimatorCompat = setListener(listener)
