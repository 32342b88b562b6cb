package app.ui.callbacks

import androidx.compose.runtime.MutableState

/**
 * The text-to-video section's pick of a hot case (VideoTextItemLambda kind 0, R8 kind 11): the
 * case's prompt becomes the section's text and goes on to the screen's prompt callback.
 */
class ContentFunction2(private val callback: Function1<*, *>, private val textState: MutableState<*>, kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?): Any? {
        (textState as MutableState<Any?>).value = text
        (callback as (Any?) -> Any?)(text)
        return Unit
    }
}
