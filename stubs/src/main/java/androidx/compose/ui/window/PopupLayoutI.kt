/*
 * PopupLayout.i(popup) = the popup's private parentLayoutCoordinates (R8's static accessor), reached by
 * reflection on the real PopupLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package androidx.compose.ui.window

import androidx.compose.ui.layout.LayoutCoordinates

internal fun PopupLayout.Companion.i(popup: PopupLayout): LayoutCoordinates? =
    PopupLayout::class.java.getDeclaredMethod("getParentLayoutCoordinates").apply { isAccessible = true }
        .invoke(popup) as LayoutCoordinates?

fun LayoutCoordinates.isAttached(): Boolean = isAttached
