/*
 * Shrinker's name of androidx.fragment's FragmentManager (Q_2) with the members its back-press
 * callback uses: x(allowStateLoss) = execPendingActions, h = the private mOnBackPressedCallback,
 * L() = popBackStackImmediate, g = the private mOnBackPressedDispatcher; on androidx.activity's
 * OnBackPressedCallback a = isEnabled, on OnBackPressedDispatcher d() = onBackPressed.
 */
package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

typealias Q_2 = FragmentManager

fun FragmentManager.x(allowStateLoss: Boolean): Boolean = execPendingActions(allowStateLoss)

fun FragmentManager.L(): Boolean = popBackStackImmediate()

val FragmentManager.h: OnBackPressedCallback
    get() = FragmentManager::class.java.getDeclaredField("mOnBackPressedCallback")
        .apply { isAccessible = true }.get(this) as OnBackPressedCallback

val FragmentManager.g: OnBackPressedDispatcher
    get() = FragmentManager::class.java.getDeclaredField("mOnBackPressedDispatcher")
        .apply { isAccessible = true }.get(this) as OnBackPressedDispatcher

val OnBackPressedCallback.a: Boolean get() = isEnabled

fun OnBackPressedDispatcher.d() = onBackPressed()
