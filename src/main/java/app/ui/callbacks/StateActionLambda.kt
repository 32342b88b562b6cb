package app.ui.callbacks

import androidx.compose.runtime.MutableState

/**
 * R8 lambda group remembered by ItemContentLambda (kinds 0 and 3): the picked image goes into the
 * screen's uri state, then to its image callback, as the screens' own pickers do.
 */
class StateActionLambda(
    private val callback: (Any?) -> Any?,
    private val state: MutableState<*>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = p1
        callback(p1)
        return Unit
    }
}
