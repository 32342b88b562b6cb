/*
 * layout.PassDelegate stands for compose-ui's MeasurePassDelegate (internal) as its layoutChildren block uses it:
 * layoutState = its LayoutNodeLayoutDelegate, written nodeLayoutDelegate on the callers' lines (MeasurePassDelegate
 * has a member layoutState of its own, which would win) (placeOrder = nextChildPlaceOrder, node = layoutNode,
 * passDelegate = measurePassDelegate), previousIndex/placeIndex = previousPlaceOrder/placeOrder, usage =
 * measuredByParent, lineTracker = alignmentLines (inUse = usedDuringParentLayout, previouslyInUse =
 * previousUsedDuringParentLayout), coordinator() = innerCoordinator, markUnplaced = markSubtreeAsNotPlaced().
 * The delegate's layoutNodeLayoutDelegate field, the place orders' setters and markSubtreeAsNotPlaced are
 * private to the library: they are reached by reflection.
 */
package layout

import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.MeasurePassDelegate
import androidx.compose.ui.node.NodeCoordinator

internal typealias PassDelegate = MeasurePassDelegate

private fun MeasurePassDelegate.setPrivate(name: String, value: Any) {
    val field = MeasurePassDelegate::class.java.getDeclaredField(name)
    field.isAccessible = true
    field.set(this, value)
}

internal val MeasurePassDelegate.nodeLayoutDelegate: LayoutNodeLayoutDelegate
    get() = MeasurePassDelegate::class.java.getDeclaredField("layoutNodeLayoutDelegate")
        .apply { isAccessible = true }.get(this) as LayoutNodeLayoutDelegate

internal var LayoutNodeLayoutDelegate.placeOrder: Int
    get() = nextChildPlaceOrder
    set(value) {
        nextChildPlaceOrder = value
    }

internal val LayoutNodeLayoutDelegate.node: LayoutNode get() = layoutNode

internal val LayoutNodeLayoutDelegate.passDelegate: MeasurePassDelegate? get() = measurePassDelegate

internal var MeasurePassDelegate.previousIndex: Int
    get() = previousPlaceOrder
    set(value) = setPrivate("previousPlaceOrder", value)

internal var MeasurePassDelegate.placeIndex: Int
    get() = placeOrder
    set(value) = setPrivate("placeOrder", value)

internal var MeasurePassDelegate.usage: LayoutNode.UsageByParent
    get() = measuredByParent
    set(value) {
        measuredByParent = value
    }

internal val MeasurePassDelegate.lineTracker: AlignmentLines get() = alignmentLines

internal var AlignmentLines.inUse: Boolean
    get() = usedDuringParentLayout
    set(value) {
        usedDuringParentLayout = value
    }

internal var AlignmentLines.previouslyInUse: Boolean
    get() = previousUsedDuringParentLayout
    set(value) {
        previousUsedDuringParentLayout = value
    }

internal fun MeasurePassDelegate.coordinator(): NodeCoordinator = innerCoordinator

/** markSubtreeAsNotPlaced(); the served version takes no flag (the subtree is always marked). */
internal fun MeasurePassDelegate.markUnplaced(@Suppress("UNUSED_PARAMETER") subtree: Boolean) {
    MeasurePassDelegate::class.java.getDeclaredMethod("markSubtreeAsNotPlaced").apply { isAccessible = true }.invoke(this)
}
