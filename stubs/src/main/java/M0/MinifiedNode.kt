/* Shrinker's names of the types of ComposeUiNode's constructor (C_2) and key-hash setter (h_2). */
package M0

import androidx.compose.ui.node.ComposeUiNode

internal typealias C_2 = () -> ComposeUiNode
internal typealias h_2 = ComposeUiNode.(Int) -> Unit
