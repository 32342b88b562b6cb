/*
 * Stand-ins for the shrinker's names of AppCompatDelegate's private locale internals (used by the
 * app's StartupTask); each hands on to the real member.
 *   o_2 = AppCompatDelegate's statics, B_2 = the delegate (its k = mContext), l_2 = Api33Impl, k_2 = Api24Impl
 */
package androidx.appcompat.app

import android.os.LocaleList
import androidx.core.os.d_2
import androidx.core.os.e_2

abstract class o_2 {
    companion object {
        private fun field(name: String) = AppCompatDelegate::class.java.getDeclaredField(name).apply { isAccessible = true }

        /** sActivityDelegates */
        val g: Collection<*>
            get() = field("sActivityDelegates").get(null) as Collection<*>

        /** sRequestedAppLocales */
        val c: d_2?
            get() = (field("sRequestedAppLocales").get(null) as androidx.core.os.LocaleListCompat?)
                ?.let { d_2(e_2(LocaleList.forLanguageTags(it.toLanguageTags()))) }

        /** sIsFrameworkSyncChecked */
        var f: Boolean
            get() = field("sIsFrameworkSyncChecked").getBoolean(null)
            set(value) = field("sIsFrameworkSyncChecked").setBoolean(null, value)
    }
}

typealias B_2 = AppCompatDelegate

/** AppCompatDelegateImpl.mContext */
val AppCompatDelegate.k: android.content.Context?
    get() = javaClass.getDeclaredField("mContext").apply { isAccessible = true }.get(this) as android.content.Context?

object l_2 {
    fun a(localeManager: Any): LocaleList = AppCompatDelegate.Api33Impl.localeManagerGetApplicationLocales(localeManager)

    fun b(localeManager: Any, locales: LocaleList) =
        AppCompatDelegate.Api33Impl.localeManagerSetApplicationLocales(localeManager, locales)
}

object k_2 {
    fun a(tags: String): LocaleList = AppCompatDelegate.Api24Impl.localeListForLanguageTags(tags)
}
