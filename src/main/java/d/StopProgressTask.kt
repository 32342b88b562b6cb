/*
 * Stores value into owner.a, first cancelling a holder that is not resumed when switching off,
 * then invokes owner.c if set.
 */
package d

internal class StopProgressTask(
    private val owner: ProgressLifecycle,
    private val value: Boolean,
) {
    fun run() {
        if (!value && !owner.resumed && owner.a) owner.holder?.cancel()
        owner.a = value
        val callback = owner.c
        if (callback != null) {
            (callback as () -> Any?).invoke()
        }
    }
}
