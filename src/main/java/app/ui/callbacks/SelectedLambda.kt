package app.ui.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import m4.f_2

/**
 * R8 lambda group that AIVideoItemLambda remembers for the video settings (kinds 0 and 1): the
 * chosen duration, resolution and ratio go into their states, then to the screen's callback.
 */
class SelectedLambda(
    private val onSettingsChanged: Function3<*, *, *, *>,
    private val durationState: MutableIntState,
    private val resolutionState: MutableState<*>,
    private val ratioState: MutableState<*>,
    private val kind: Int
) : f_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(seconds: Any?, resolution: Any?, ratio: Any?): Any? {
        durationState.intValue = (seconds as Number).toInt()
        (resolutionState as MutableState<Any?>).value = resolution
        (ratioState as MutableState<Any?>).value = ratio
        (onSettingsChanged as (Any?, Any?, Any?) -> Any?).invoke(seconds, resolution, ratio)
        return Unit
    }
}
