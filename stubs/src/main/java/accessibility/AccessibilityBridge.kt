/*
 * accessibility.AccessibilityBridge stands for compose-ui's AndroidComposeViewAccessibilityDelegateCompat, whose
 * members the scroll-event lambda uses are private: a plain stand-in with them. keyFor(id) =
 * semanticsNodeIdToAccessibilityVirtualNodeId (the root node is the host view, -1); entries() = the current
 * semantics nodes by id; startFocusId/endFocusId = the focused and accessibility-focused virtual view ids and
 * startInfo/endInfo their node infos, refreshed with buildInfo(entry) = the entry's bounds on screen;
 * startRanges/endRanges = the pending horizontal/vertical scroll events; notifySubtreeChanged(layoutNode) sends
 * a window-content-changed (subtree) event when accessibility is on.
 */
package accessibility

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsNodeWithAdjustedBounds
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal class AccessibilityBridge(val view: View, private val rootId: Int) {
    var startFocusId: Int = Int.MIN_VALUE
    var endFocusId: Int = Int.MIN_VALUE
    var startInfo: AccessibilityNodeInfoCompat? = null
    var endInfo: AccessibilityNodeInfoCompat? = null
    val startRanges = HashMap<Int, ScrollAxisRange>()
    val endRanges = HashMap<Int, ScrollAxisRange>()
    private val current = Entries()

    class Entries {
        val nodes = HashMap<Int, SemanticsNodeWithAdjustedBounds>()

        fun entryFor(key: Int): SemanticsNodeWithAdjustedBounds? = nodes[key]
    }

    fun entries(): Entries = current

    fun keyFor(id: Int): Int = if (id == rootId) -1 else id

    fun buildInfo(entry: SemanticsNodeWithAdjustedBounds): Rect {
        val bounds = entry.adjustedBounds
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(bounds.left + location[0], bounds.top + location[1], bounds.right + location[0], bounds.bottom + location[1])
    }

    fun notifySubtreeChanged(@Suppress("UNUSED_PARAMETER") layoutNode: LayoutNode) {
        val manager = view.context.getSystemService(AccessibilityManager::class.java)
        if (manager == null || !manager.isEnabled) return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        event.contentChangeTypes = AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
        event.setSource(view)
        view.parent?.requestSendAccessibilityEvent(view, event)
    }
}

/** AccessibilityNodeInfoCompat.setBoundsInScreen(bounds): the node info's refresh after a scroll. */
internal fun AccessibilityNodeInfoCompat.refresh(bounds: Rect) = setBoundsInScreen(bounds)
