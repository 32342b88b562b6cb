/* accessibility.NodeEntry stands for compose-ui's SemanticsNodeWithAdjustedBounds (internal); node = its semanticsNode. */
package accessibility

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsNodeWithAdjustedBounds

internal typealias NodeEntry = SemanticsNodeWithAdjustedBounds

internal val SemanticsNodeWithAdjustedBounds.node: SemanticsNode? get() = semanticsNode
