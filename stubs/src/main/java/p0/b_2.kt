/*
 * Shrinker's name of compose-ui's AndroidAutofillManager (androidx.compose.ui.autofill): a = its
 * platformAutofillManager (whose b is the platform AutofillManager), c = the owner view, f = the reused
 * bounds Rect. The three are the class's private fields, reached by reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package p0

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.autofill.AndroidAutofillManager
import androidx.compose.ui.autofill.PlatformAutofillManager
import androidx.compose.ui.autofill.PlatformAutofillManagerImpl

typealias b_2 = AndroidAutofillManager

private fun AndroidAutofillManager.field(name: String): Any? =
    AndroidAutofillManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val AndroidAutofillManager.a: PlatformAutofillManager get() = field("platformAutofillManager") as PlatformAutofillManager

val PlatformAutofillManager.b: Any get() = (this as PlatformAutofillManagerImpl).platformAndroidManager

val AndroidAutofillManager.c: View get() = field("view") as View

val AndroidAutofillManager.f: Rect get() = field("reusableRect") as Rect
