package app.ui.actions

/** A zero-argument UI action; app.ui.callbacks.ActionRunner runs it for every kind above 28. */
fun interface UiAction {
    fun invoke()
}
