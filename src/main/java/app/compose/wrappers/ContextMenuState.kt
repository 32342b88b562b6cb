/*
 * Wraps the menu status in a Compose MutableState, starting at Closed, so composables reading
 * state recompose when it is written.
 */
package app.compose.wrappers

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.contextmenu.ContextMenuState.Status as ContextMenuItem
import androidx.compose.foundation.contextmenu.ContextMenuState.Status.Closed as ClosedMenuItem

class ContextMenuState {
    @Suppress("EXPOSED_PROPERTY_TYPE")
    val state: MutableState<ContextMenuItem> = mutableStateOf(ClosedMenuItem)

    /**
     * Equality and hashCode depend only on the current status value, so two instances compare
     * equal while both hold the same status.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        return other.state.value == state.value
    }

    override fun hashCode(): Int = state.value.hashCode()

    override fun toString(): String =
        "ContextMenuState(status=${state.value})"
}
