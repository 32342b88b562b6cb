/*
 * app.layout.OnPositionedDispatcher: compose-ui's scheduled dispatch of onGloballyPositioned callbacks (internal to
 * compose-ui's owner): the merged lambda (app.ui.callbacks.ActionRunner kind 25) clears the scheduled marker and runs
 * the dispatch, here the action it is built with.
 */
package app.layout

class OnPositionedDispatcher(private val onDispatch: () -> Unit) {
    @JvmField
    var scheduled: Any? = null

    fun dispatch() = onDispatch()
}
