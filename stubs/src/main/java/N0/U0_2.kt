/*
 * N0.U0_2: compose-ui's PlatformTextInputModifierNodeKt. a(node, block) = the suspend extension
 * PlatformTextInputModifierNode.establishTextInputSession(block), which never returns.
 */
package N0

import androidx.compose.ui.platform.PlatformTextInputModifierNode
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.establishTextInputSession

object U0_2 {
    @JvmStatic
    suspend fun a(node: PlatformTextInputModifierNode, block: suspend PlatformTextInputSessionScope.() -> Nothing): Nothing =
        node.establishTextInputSession(block)
}
