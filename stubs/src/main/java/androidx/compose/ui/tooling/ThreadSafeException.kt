/*
 * Stand-in for ui-tooling's ThreadSafeException (not served): the exception a preview's composition threw,
 * b, kept under the lock c.
 */
package androidx.compose.ui.tooling

class ThreadSafeException {
    @JvmField
    var b: Throwable? = null

    @JvmField
    val c = Any()
}
