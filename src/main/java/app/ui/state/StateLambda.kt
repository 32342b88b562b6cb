package app.ui.state

import androidx.compose.runtime.MutableState

/**
 * A sheet flag of AINumberRecordingActivity set by a click: kind 26 (AI生成口播文案) opens the script
 * sheet; kinds 25, 27 and 28 (the script sheet, the login dialog and the finished-dubbing sheet
 * dismissed) close theirs.
 */
class StateLambda(val state: MutableState<Boolean>, val kind: Int) : m4.a_2 {
    override fun invoke(): Any {
        state.value = kind == 26
        return Unit
    }
}
