/*
 * Plain stand-in for the part of compose-ui's LayoutModifierNodeCoordinator that layout.NodeMeasurable
 * (its private LookaheadDelegateForLayoutModifierNode) reads: measurePolicy = the coordinator's
 * layoutModifierNode (measure_3p2s80s = LayoutModifierNode.measure-3p2s80s and the four intrinsic
 * queries), coordinator.nodePlaceable = the wrapped coordinator's lookahead delegate. The library
 * keeps all of these internal to androidx.compose.ui.node. (Named LayoutNode by NodeMeasurable; the
 * tree node itself is layout.LayoutTreeNode.)
 */
package layout

import androidx.compose.ui.layout.MeasureResult

internal class LayoutNode(
    val measurePolicy: MeasurePolicy,
    var coordinator: Coordinator? = null
) {
    interface MeasurePolicy {
        fun measure_3p2s80s(scope: NodePlaceable, measurable: NodePlaceable, constraints: Long): MeasureResult
        fun minIntrinsicWidth(scope: NodePlaceable, measurable: NodePlaceable, height: Int): Int
        fun maxIntrinsicWidth(scope: NodePlaceable, measurable: NodePlaceable, height: Int): Int
        fun minIntrinsicHeight(scope: NodePlaceable, measurable: NodePlaceable, width: Int): Int
        fun maxIntrinsicHeight(scope: NodePlaceable, measurable: NodePlaceable, width: Int): Int
    }

    class Coordinator(var nodePlaceable: NodePlaceable? = null)
}
