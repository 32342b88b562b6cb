/*
 * PopupLayout.i(popup) = the popup's private parentLayoutCoordinates (R8's static accessor), reached by
 * reflection on the real PopupLayout; called on the popup (popup.i()), as PopupLayout's companion is private.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package androidx.compose.ui.window

import androidx.compose.ui.layout.LayoutCoordinates

fun PopupLayout.i(): LayoutCoordinates? =
    PopupLayout::class.java.getDeclaredMethod("getParentLayoutCoordinates").apply { isAccessible = true }
        .invoke(this) as LayoutCoordinates?

fun LayoutCoordinates.isAttached(): Boolean = isAttached
