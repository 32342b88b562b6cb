/*
 * The shrinker's name H1.n_2 for androidx.core.content.res.ResourcesCompat; its field a is
 * ResourcesCompat's own sTempTypedValue (a private ThreadLocal<TypedValue>, reached by reflection).
 */
package H1

import androidx.core.content.res.ResourcesCompat

object n_2 {
    @JvmField
    val a: ThreadLocal<*> = ResourcesCompat::class.java.getDeclaredField("sTempTypedValue")
        .apply { isAccessible = true }.get(null) as ThreadLocal<*>

    /** a(context, id) = ResourcesCompat.getFont(context, id). */
    @JvmStatic
    fun a(context: android.content.Context, id: Int): android.graphics.Typeface? = ResourcesCompat.getFont(context, id)
}
