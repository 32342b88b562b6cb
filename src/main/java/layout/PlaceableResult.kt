package layout

import androidx.compose.ui.layout.MeasureResult as LayoutResult
import androidx.compose.ui.node.LookaheadCapablePlaceable as Placeable
import androidx.compose.ui.node.OwnerScope as ResultLike

/**
 * Pairs a layout result with the placeable it belongs to.
 */
internal data class PlaceableResult(
    val result: LayoutResult,
    val placeable: Placeable
) : ResultLike {
    /**
     * Read on every access, so it follows the coordinates' current attachment.
     */
    override val isValidOwnerScope: Boolean
        get() = placeable.coordinates.isAttached
}
