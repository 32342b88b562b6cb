package app.ui.callbacks

import androidx.compose.runtime.MutableState
import m4.c_2

/**
 * R8 lambda group that AIVideoItemLambda remembers for the image picker (kind 4): the picked value
 * goes into its state, then to the screen's callback, as the screen's own picker callback does.
 */
class TextCallback(private val callback: Function1<*, *>, private val state: MutableState<*>, private val kind: Int) : c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        (state as MutableState<Any?>).value = p1
        (callback as (Any?) -> Any?).invoke(p1)
        return Unit
    }
}
