package dialogs

import androidx.compose.runtime.MutableState

/**
 * Raises a screen's dialog flag once its check has passed (kind 29: the recording screen's
 * synthesis, ActionDispatcher kind 5, after the network check).
 */
class LoginDialogAction(private val flag: MutableState<*>, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            else -> {
                @Suppress("UNCHECKED_CAST")
                (flag as MutableState<Any?>).value = true
            }
        }
    }
}
