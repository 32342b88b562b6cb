/*
 * textui.PressEffect stands for compose-foundation clickable's press-cancel coroutine: the press
 * interaction still held in the state is cancelled on the interaction source and the state cleared.
 */
package textui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PressEffect(
    private val pressState: MutableState<*>,
    private val interactions: MutableInteractionSource,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val press = pressState.value as PressInteraction.Press?
        if (press != null) {
            interactions.emit(PressInteraction.Cancel(press))
            (pressState as MutableState<PressInteraction.Press?>).value = null
        }
    }
}
