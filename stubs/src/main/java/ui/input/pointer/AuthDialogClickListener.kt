/*
 * Stands for foundation's StylusHandwritingNode (its pointer-input block is PointerInputCoroutine): a node that
 * knows whether it holds focus and calls onSlopExceeded when a stylus moves past the handwriting slop.
 */
package ui.input.pointer

import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.node.DelegatingNode

class AuthDialogClickListener(@JvmField var onSlopExceeded: () -> Unit) : DelegatingNode(), FocusEventModifierNode {
    @JvmField var focused = false

    override fun onFocusEvent(focusState: FocusState) {
        focused = focusState.isFocused
    }
}
