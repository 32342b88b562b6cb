package layout

import measure.LayoutResult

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
    override val isPlaced: Boolean
        get() = placeable.coordinates.isAttached
}
