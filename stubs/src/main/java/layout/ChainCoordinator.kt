/*
 * layout.ChainCoordinator stands for compose-ui's InnerNodeCoordinator (internal): previewOrNull() and a
 * coordinator's preview = its lookaheadDelegate; a lookahead delegate's placing = isPlacingForAlignment.
 */
package layout

import androidx.compose.ui.node.InnerNodeCoordinator
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.NodeCoordinator

internal typealias ChainCoordinator = InnerNodeCoordinator

internal fun InnerNodeCoordinator.previewOrNull(): LookaheadDelegate? = lookaheadDelegate

internal val NodeCoordinator.preview: LookaheadDelegate? get() = lookaheadDelegate

internal var LookaheadCapablePlaceable.placing: Boolean
    get() = isPlacingForAlignment
    set(value) {
        isPlacingForAlignment = value
    }
