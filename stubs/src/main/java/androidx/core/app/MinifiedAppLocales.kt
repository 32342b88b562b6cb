/*
 * Stand-in for the shrinker's name of AppCompat's AppLocalesStorageHelper (used by the app's
 * StartupTask): h reads the app locales that AppCompat stored, as language tags.
 */
package androidx.core.app

import android.content.Context

object d_2 {
    fun h(context: Context): String {
        val helper = Class.forName("androidx.appcompat.app.AppLocalesStorageHelper")
        return helper.getDeclaredMethod("readLocales", Context::class.java).apply { isAccessible = true }
            .invoke(null, context) as String
    }
}
