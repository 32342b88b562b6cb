package app.ui.callbacks

import androidx.compose.runtime.MutableState

/**
 * AINumberRecordingActivity's dialogs closed: the waiting dialog (kind 0), the finished-recording
 * sheet (kind 1) and the finished-dubbing sheet's 完成 (kind 2) each hide their flag.
 */
class StateIndexedAction(val state: MutableState<Boolean>, val kind: Int) : m4.a_2 {
    override fun invoke(): Any {
        state.value = false
        return Unit
    }
}
