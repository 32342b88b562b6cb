/* Invented name for ui-tooling's ComposeAnimationClock (not served): maxDuration() in milliseconds. */
package app.preview.clock

fun interface DurationClock {
    fun maxDuration(): Long
}
