/*
 * Shrunk member of appcompat's PopupMenu: d = its package-private MenuPopupHelper mPopup (read by
 * reflection).
 */
package androidx.appcompat.widget

import androidx.appcompat.view.menu.MenuPopupHelper

val PopupMenu.d: MenuPopupHelper
    get() = PopupMenu::class.java.getDeclaredField("mPopup").let {
        it.isAccessible = true
        it.get(this) as MenuPopupHelper
    }
