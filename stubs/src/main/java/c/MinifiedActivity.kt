/*
 * Shrinker's names of androidx.activity: a_2 = BackEventCompat; q_2 = OnBackPressedCallback with its
 * members under the shrinker's names: a() = handleOnBackCancelled, b() = handleOnBackPressed,
 * c(event) = handleOnBackProgressed, d(event) = handleOnBackStarted, field a = isEnabled (a plain
 * field write: the callers invoke c themselves, as the inlined setter did), field c =
 * enabledChangedCallback.
 */
package c

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback

typealias a_2 = BackEventCompat

abstract class q_2(enabled: Boolean) : OnBackPressedCallback(enabled) {
    open fun a() {}
    open fun b() {}
    open fun c(event: BackEventCompat) {}
    open fun d(event: BackEventCompat) {}

    override fun handleOnBackCancelled() = a()
    override fun handleOnBackPressed() = b()
    override fun handleOnBackProgressed(backEvent: BackEventCompat) = c(backEvent)
    override fun handleOnBackStarted(backEvent: BackEventCompat) = d(backEvent)

    var a: Boolean
        get() = isEnabled
        set(value) {
            val callback = enabledChangedCallback
            enabledChangedCallback = null
            isEnabled = value
            enabledChangedCallback = callback
        }

    val c: (() -> Unit)?
        get() = enabledChangedCallback
}
