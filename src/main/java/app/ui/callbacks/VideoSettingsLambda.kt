package app.ui.callbacks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * The text-to-video section's settings change (VideoTextItemLambda kind 0, R8 kind 2): duration,
 * resolution and ratio are kept in the section's states and go on to the screen's handler.
 */
class VideoSettingsLambda(
    private val handler: Function3<*, *, *, *>,
    private val duration: MutableIntState,
    private val resolution: MutableState<*>,
    private val ratio: MutableState<*>,
    kind: Int
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(newDuration: Any?, newResolution: Any?, newRatio: Any?): Any? {
        duration.intValue = (newDuration as Number).toInt()
        (resolution as MutableState<Any?>).value = newResolution
        (ratio as MutableState<Any?>).value = newRatio
        (handler as (Any?, Any?, Any?) -> Any?)(newDuration, newResolution, newRatio)
        return Unit
    }
}
