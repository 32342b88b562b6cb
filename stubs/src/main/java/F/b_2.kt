/*
 * Shrinker's name for Compose text's TypefaceDirtyTrackerLinkedList (androidx.compose.ui.text.platform, a
 * file-private class): b_2(resolveResult, next) builds the real one by reflection, d = its typeface.
 */
package F

import androidx.compose.runtime.State

class b_2(resolveResult: State<Any>, next: Any?) {
    val real: Any = Class.forName("androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList")
        .declaredConstructors.first { it.parameterCount == 2 }
        .also { it.isAccessible = true }
        .newInstance(resolveResult, next)

    val d: Any get() = real.javaClass.getMethod("getTypeface").invoke(real)

    /* c = the pointer-interop filter's dispatch state (G0.x_2) that app.render.CallbackDispatcher's kind 8 writes. */
    @JvmField var c: Any? = null
}
