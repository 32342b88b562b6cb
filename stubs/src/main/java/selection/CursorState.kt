/*
 * selection.CursorState stands for compose-foundation's internal CursorAnimationState: alpha is
 * the cursor's current alpha, the MutableFloatState that foundation's blink animation writes
 * (private there). A plain stand-in holding that state.
 */
package selection

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

class CursorState {
    val alpha: MutableFloatState = mutableFloatStateOf(0f)
}
