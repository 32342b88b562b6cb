package app.ai.handlers

import androidx.compose.runtime.MutableState

/**
 * A remembered one-argument callback that writes its argument into a Compose state. Kinds 5, 6
 * and 7 are the image fix screen's: 5 the picked photo, 6 and 7 the prompt. Kinds 12 and 13 are the novel
 * screen's: 12 the story text, 13 the video style.
 */
class AnchorCallback(
    private val state: MutableState<*>,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            5, 6, 7, 12, 13 -> (state as MutableState<Any?>).value = value
        }
    }
}
