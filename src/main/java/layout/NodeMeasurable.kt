/*
 * Measures a LayoutNode by handing its owner's measurePolicy this object and the nodePlaceable of
 * the owner's coordinator, for both full measurement and intrinsic sizes. Every call requires
 * owner.coordinator and its nodePlaceable to be non-null, since !! throws otherwise.
 */
package layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

/**
 * Measurable of a [LayoutNode] that forwards measuring and intrinsic sizes
 * to the node's measure policy.
 */
internal class NodeMeasurable(
    val owner: LayoutNode
) : NodePlaceable(owner) {

    override fun measure(constraints: Constraints): MeasureResult {
        // Constraints are recorded before the policy runs, and the result is applied to this
        // object, which is then returned as the MeasureResult.
        setMeasurementConstraints(constraints.value)
        with(owner.measurePolicy) {
            val coordinator = owner.coordinator!!
            val measurable = coordinator.nodePlaceable!!
            NodePlaceable.applyResult(
                /* placeable = */ this@NodeMeasurable,
                /* result = */ measure_3p2s80s(this@NodeMeasurable, measurable, constraints.value)
            )
        }
        return this
    }

    /**
     * Intrinsic queries only consult the policy and record neither constraints nor a result.
     */
    override fun getMinIntrinsicWidth(height: Int): Int {
        val policy = owner.measurePolicy

        val coordinator = owner.coordinator!!
        val measurable = coordinator.nodePlaceable!!
        return policy.minIntrinsicWidth(this, measurable, height)
    }

    override fun getMaxIntrinsicWidth(height: Int): Int {
        val policy = owner.measurePolicy

        val coordinator = owner.coordinator!!
        val measurable = coordinator.nodePlaceable!!
        return policy.maxIntrinsicWidth(this, measurable, height)
    }

    override fun getMinIntrinsicHeight(width: Int): Int {
        val policy = owner.measurePolicy
        val coordinator = owner.coordinator!!
        val measurable = coordinator.nodePlaceable!!
        return policy.minIntrinsicHeight(this, measurable, width)
    }

    override fun getMaxIntrinsicHeight(width: Int): Int {
        val policy = owner.measurePolicy
        val coordinator = owner.coordinator!!
        val measurable = coordinator.nodePlaceable!!
        return policy.maxIntrinsicHeight(this, measurable, width)
    }

    override fun get(alignmentLine: AlignmentLine): Int {
        // Computed by NodeUtils on each call; the cache write below does not skip this computation
        // on later calls.
        val result = NodeUtils.calculateAlignmentLine(this, alignmentLine)
        cachedAlignmentLinesMap.put(result, alignmentLine)
        return result
    }
}
