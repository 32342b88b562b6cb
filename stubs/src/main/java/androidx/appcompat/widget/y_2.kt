/*
 * androidx.appcompat.widget.y_2 stands for appcompat's AppCompatDrawableManager: a() = get();
 * its resource manager (a = the private mResourceManager) and that manager's package-private
 * getDrawable(context, id, failIfNotKnown) (d) are reached by reflection.
 */
package androidx.appcompat.widget

import android.content.Context
import android.graphics.drawable.Drawable

object y_2 {
    fun a(): AppCompatDrawableManager = AppCompatDrawableManager.get()
}

val AppCompatDrawableManager.a: ResourceManagerInternal
    get() = AppCompatDrawableManager::class.java.getDeclaredField("mResourceManager").apply { isAccessible = true }.get(this) as ResourceManagerInternal

fun ResourceManagerInternal.d(context: Context, resId: Int, failIfNotKnown: Boolean): Drawable? =
    ResourceManagerInternal::class.java.getDeclaredMethod("getDrawable", Context::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, context, resId, failIfNotKnown) as Drawable?
