/*
 * Plain stand-in for compose-ui's LookaheadDelegate (internal to androidx.compose.ui.node) as
 * layout.NodeMeasurable extends it: the measured constraints, the applied MeasureResult (which the
 * placeable then reports as its own), the intrinsic queries, alignment lines and their cache.
 */
package layout

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

internal abstract class NodePlaceable(val layoutNode: LayoutNode) : MeasureResult {
    var measurementConstraints: Long = 0L
        private set
    var result: MeasureResult? = null
        private set
    val cachedAlignmentLinesMap: MutableMap<Int, AlignmentLine> = HashMap()

    fun setMeasurementConstraints(value: Long) {
        measurementConstraints = value
    }

    abstract fun measure(constraints: Constraints): MeasureResult
    abstract fun getMinIntrinsicWidth(height: Int): Int
    abstract fun getMaxIntrinsicWidth(height: Int): Int
    abstract fun getMinIntrinsicHeight(width: Int): Int
    abstract fun getMaxIntrinsicHeight(width: Int): Int
    abstract operator fun get(alignmentLine: AlignmentLine): Int

    override val width: Int get() = result?.width ?: 0
    override val height: Int get() = result?.height ?: 0
    override val alignmentLines: Map<AlignmentLine, Int> get() = result?.alignmentLines ?: emptyMap()
    override fun placeChildren() {
        result?.placeChildren()
    }

    companion object {
        fun applyResult(placeable: NodePlaceable, result: MeasureResult) {
            placeable.result = result
        }
    }
}
