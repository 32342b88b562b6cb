/* layout.LocalReadingNode stands for compose-ui's CompositionLocalConsumerModifierNode. */
package layout

typealias LocalReadingNode = androidx.compose.ui.node.CompositionLocalConsumerModifierNode
