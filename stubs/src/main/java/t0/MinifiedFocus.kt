@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
/*
 * Shrinker's names of Compose UI's focus internals (androidx.compose.ui.focus, reached through the
 * friend paths), as the focus-traversal lambdas of a catch-all use them: t = FocusTargetNode,
 * j_2 = FocusOwner (l = activeFocusTargetNode), u_2 = the focus search the lambda was made in (not
 * read). f_2.C (one-dimensional) and f_2.B (two-dimensional) are the library's private searches
 * among a node's children for the next focus target in a direction (searchChildren /
 * generateAndSearchChildren), which hand the target found to onFound: here they hand on to the
 * public FocusManager.moveFocus of the node's owner, which runs that search from the focused node
 * and moves focus, and give onFound the node that then holds focus.
 * Kotlin callers add `import t0.*`.
 */
package t0

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.focus.findChildCorrespondingToFocusEnter

typealias t = FocusTargetNode
typealias j_2 = FocusOwner
typealias u_2 = Any

val FocusOwner.l: FocusTargetNode? get() = activeFocusTargetNode

object f_2 {
    @JvmStatic fun C(node: FocusTargetNode, focused: FocusTargetNode, direction: Int, onFound: (FocusTargetNode) -> Boolean): Boolean =
        move(node, direction, onFound)

    @JvmStatic fun B(direction: Int, onFound: (FocusTargetNode) -> Boolean, node: FocusTargetNode, focusedRect: Rect?): Boolean =
        move(node, direction, onFound)

    private fun move(node: FocusTargetNode, direction: Int, onFound: (FocusTargetNode) -> Boolean): Boolean {
        val owner = node.requireOwner().focusOwner
        if (!owner.moveFocus(FocusDirection(direction))) return false
        val found = owner.activeFocusTargetNode ?: return false
        return onFound(found)
    }

    /** i = findChildCorrespondingToFocusEnter(node, FocusDirection(direction), onFound). */
    @JvmStatic fun i(node: FocusTargetNode, direction: Int, onFound: (FocusTargetNode) -> Boolean): Boolean =
        node.findChildCorrespondingToFocusEnter(FocusDirection(direction), onFound)
}

/* q0() = FocusTargetNode.fetchFocusProperties (library-internal). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun FocusTargetNode.q0(): androidx.compose.ui.focus.FocusProperties = fetchFocusProperties()
