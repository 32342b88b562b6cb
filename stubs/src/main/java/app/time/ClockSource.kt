/*
 * app.time.ClockSource: kotlin.time's TimeSource.Monotonic (MonotonicTimeSource), whose read() is System.nanoTime() on
 * the JVM; app.ui.callbacks.ActionRunner kind 11 is its markNow().
 */
package app.time

open class ClockSource {
    open fun timestamp(): Long = System.nanoTime()
}
