/* layout.MeasuredNode stands for compose-ui's NodeCoordinator (internal): outcome() = its measureResult, place() = MeasureResult.placeChildren(). */
package layout

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.NodeCoordinator

internal typealias MeasuredNode = NodeCoordinator

internal fun NodeCoordinator.outcome(): MeasureResult = measureResult

fun MeasureResult.place() = placeChildren()
