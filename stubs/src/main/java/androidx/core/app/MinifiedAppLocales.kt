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

    /* b: a colour state list by resource id (AppCompatResources.getColorStateList). */
    fun b(context: Context, resId: Int): android.content.res.ColorStateList? =
        androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, resId)
}
