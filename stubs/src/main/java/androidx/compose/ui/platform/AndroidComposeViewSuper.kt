/*
 * AndroidComposeView.e(view, keyEvent) / d(motionEvent, view): R8's static bodies of AndroidComposeView's lambdas
 * that call the View superclass, super.dispatchKeyEvent(event) (the focus owner's fallback when no focused node
 * takes the key) and super.dispatchGenericMotionEvent(event) (the rotary-event fallback). The super call is made
 * non-virtually through a method handle (MethodHandles.privateLookupIn/findSpecial on ViewGroup).
 */
package androidx.compose.ui.platform

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

private fun superCall(view: AndroidComposeView, name: String, type: Class<*>, event: Any): Boolean {
    val lookup = MethodHandles.privateLookupIn(AndroidComposeView::class.java, MethodHandles.lookup())
    val handle = lookup.findSpecial(
        ViewGroup::class.java, name, MethodType.methodType(Boolean::class.javaPrimitiveType, type), AndroidComposeView::class.java
    )
    return handle.invoke(view, event) as Boolean
}

internal fun AndroidComposeView.Companion.e(view: AndroidComposeView, event: KeyEvent): Boolean =
    superCall(view, "dispatchKeyEvent", KeyEvent::class.java, event)

internal fun AndroidComposeView.Companion.d(event: MotionEvent, view: AndroidComposeView): Boolean =
    superCall(view, "dispatchGenericMotionEvent", MotionEvent::class.java, event)
