/* layout.UsageKind stands for compose-ui's LayoutNode.UsageByParent (internal). */
package layout

internal typealias UsageKind = androidx.compose.ui.node.LayoutNode.UsageByParent
