/*
 * Shrinker's name for SuspendingPointerInputFilterKt (androidx.compose.ui.input.pointer):
 * a = its EmptyStackTraceElements/empty key array, the default keys of pointerInput.
 */
package G0

object F_2 {
    @JvmField val a: Array<Any?> = arrayOf()
}
