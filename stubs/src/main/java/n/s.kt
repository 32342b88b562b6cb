/*
 * Shrinker's name of appcompat's MenuPopupHelper (n.s): b() = isShowing(), f = its private anchor
 * view mAnchorView (read by reflection), d(x, y, useOffsets, showTitle) = its private
 * showPopup (called by reflection).
 */
package n

import android.view.View
import androidx.appcompat.view.menu.MenuPopupHelper

typealias s = MenuPopupHelper

fun s.b(): Boolean = isShowing

val s.f: View?
    get() = MenuPopupHelper::class.java.getDeclaredField("mAnchorView").let {
        it.isAccessible = true
        it.get(this) as View?
    }

fun s.d(x: Int, y: Int, useOffsets: Boolean, showTitle: Boolean) {
    MenuPopupHelper::class.java.getDeclaredMethod(
        "showPopup", Int::class.java, Int::class.java, Boolean::class.java, Boolean::class.java
    ).let {
        it.isAccessible = true
        it.invoke(this, x, y, useOffsets, showTitle)
    }
}
