/*
 * Shrinker's name of appcompat's SupportActionModeWrapper.CallbackWrapper (the platform callback
 * wrapped for appcompat): b = mWrappedCallback, c = mContext, e = mMenus (field), e(mode) =
 * getActionModeWrapper(mode). The fields are package-private, read here by reflection.
 */
package D2

import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.collection.SimpleArrayMap

typealias E_2 = SupportActionModeWrapper.CallbackWrapper

private fun E_2.field(name: String): Any? =
    SupportActionModeWrapper.CallbackWrapper::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val E_2.b: android.view.ActionMode.Callback
    get() = field("mWrappedCallback") as android.view.ActionMode.Callback

val E_2.c: android.content.Context
    get() = field("mContext") as android.content.Context

val E_2.e: SimpleArrayMap<*, *>
    get() = field("mMenus") as SimpleArrayMap<*, *>

fun E_2.e(mode: ActionMode): android.view.ActionMode = getActionModeWrapper(mode)
