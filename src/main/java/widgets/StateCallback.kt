package widgets

import androidx.compose.runtime.MutableState

/**
 * Runs once the microphone permission is granted (NumberCloneDismissAction, kind 20): the dialog
 * whose flag it holds opens.
 */
class StateCallback(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
