/*
 * Invented name of Compose's ObserverHandle (androidx.compose.runtime.snapshots): dispose() unregisters the
 * observer it was handed for.
 */
package app.lifecycle

fun interface Disposable {
    fun dispose()
}
