/* Invented name for ui-tooling's infinite-transition clock (not served): one iteration's duration in milliseconds. */
package app.preview.clock

fun interface RepeatingClock {
    fun iterationDuration(): Long
}
