@file:Suppress("EXPOSED_PROPERTY_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")
/* R8's singleton of Compose UI's focus-enter callback in DelegatableNode.requestFocus: e = { it.requestFocus() }. */
package t0

import androidx.compose.ui.focus.FocusTargetNode

object l_2 {
    @JvmField val e: (FocusTargetNode) -> Boolean = { it.requestFocus() }
}
