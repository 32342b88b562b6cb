package app.ui.callbacks

import androidx.compose.runtime.MutableState

/**
 * Click handler of a list entry, chosen by kind. Kind 3 (the ratio cells of ResourceItemContent2,
 * the only kind any file constructs) makes the entry's value the selection.
 */
class ItemClickLambda(
    private val kind: Int,
    private val value: Any?,
    private val selection: Any?
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> (selection as MutableState<Any?>).value = value
        }
    }
}
