/*
 * Invented name for a compose animation state that stamps the time of its last update from its time
 * source (lastTime = the source's current time, 0 without a source).
 */
package app.animation

class TimedState(var source: Source?) {
    var lastTime: Long = 0L

    fun interface Source {
        fun currentTime(): Long
    }
}
