/* layout.PreviewDelegate stands for compose-ui's LookaheadCapablePlaceable (internal). */
package layout

internal typealias PreviewDelegate = androidx.compose.ui.node.LookaheadCapablePlaceable
