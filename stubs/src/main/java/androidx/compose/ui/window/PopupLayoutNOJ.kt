/*
 * PopupLayout.n / .o = the popup's private windowManager and params (R8's accessors), reached by
 * reflection on the real PopupLayout; j = its updateParameters(onDismissRequest, properties,
 * testTag, layoutDirection).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package androidx.compose.ui.window

import android.view.WindowManager
import androidx.compose.ui.unit.LayoutDirection

val PopupLayout.n: WindowManager
    get() = PopupLayout::class.java.getDeclaredField("windowManager").apply { isAccessible = true }.get(this) as WindowManager

val PopupLayout.o: WindowManager.LayoutParams
    get() = PopupLayout::class.java.getDeclaredField("params").apply { isAccessible = true }.get(this) as WindowManager.LayoutParams

fun PopupLayout.j(onDismissRequest: () -> Unit, properties: PopupProperties, testTag: String, layoutDirection: LayoutDirection) =
    updateParameters(onDismissRequest, properties, testTag, layoutDirection)
