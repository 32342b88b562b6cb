package app.ui.callbacks

/** A zero-argument action run later; app.ui.callbacks.ActionRunner kind 5 runs it. */
fun interface DeferredAction {
    fun invoke()
}
