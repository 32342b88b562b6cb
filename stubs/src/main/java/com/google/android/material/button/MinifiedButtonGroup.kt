/*
 * Shrunk members of MaterialButtonGroup's overflow menu: m() = updateOverflowMenuItems() (the
 * buttons that are hidden become the menu's items), n = its overflow PopupMenu. The served
 * material has no overflow menu, so one PopupMenu anchored on the group is kept per group.
 */
package com.google.android.material.button

import android.view.View
import androidx.appcompat.widget.PopupMenu
import java.util.WeakHashMap

private val overflowMenus = WeakHashMap<MaterialButtonGroup, PopupMenu>()

val MaterialButtonGroup.n: PopupMenu
    get() = overflowMenus.getOrPut(this) { PopupMenu(context, this) }

fun MaterialButtonGroup.m() {
    val menu = n.menu
    menu.clear()
    for (index in 0 until childCount) {
        val button = getChildAt(index) as? MaterialButton ?: continue
        if (button.visibility == View.GONE) {
            menu.add(button.text)
        }
    }
}
