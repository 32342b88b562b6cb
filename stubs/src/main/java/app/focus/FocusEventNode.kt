/*
 * Invented name for compose-ui's focus event modifier node: invalidateFocus() is the public
 * FocusEventModifierNode.invalidateFocusEvent().
 */
package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.invalidateFocusEvent

abstract class FocusEventNode : Modifier.Node(), FocusEventModifierNode {
    fun invalidateFocus() = invalidateFocusEvent()
}
