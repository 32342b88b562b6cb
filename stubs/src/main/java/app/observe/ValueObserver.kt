/*
 * Invented name of androidx.lifecycle's Observer: told each new value.
 */
package app.observe

fun interface ValueObserver {
    fun onValue(value: Any?)
}
