/*
 * AndroidComposeView.n(root) = the owner's invalidateDescendants() for a layout node (ui-tooling's
 * preview seek invalidates the whole composition this way); LayoutNode.owner is internal, reached
 * with the visibility check suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.platform

import androidx.compose.ui.node.LayoutNode

internal fun AndroidComposeView.Companion.n(root: LayoutNode) {
    (root.owner as? ViewRootForTest)?.invalidateDescendants()
}
