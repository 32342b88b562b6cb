/*
 * Stand-ins for the shrinker's names of LocaleListCompat (d_2) and its platform wrapper (e_2),
 * used by the app's StartupTask; they hold the real android.os.LocaleList.
 */
package androidx.core.os

import android.os.LocaleList

class e_2(@JvmField val a: LocaleList)

class d_2(@JvmField val a: e_2) {
    companion object {
        /** getEmptyLocaleList() */
        @JvmField
        val b = d_2(e_2(LocaleList.getEmptyLocaleList()))
    }
}
