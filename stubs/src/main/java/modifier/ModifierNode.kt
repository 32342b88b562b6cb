/* modifier.ModifierNode stands for compose-ui's Modifier.Node (the base class of modifier nodes). */
package modifier

typealias ModifierNode = androidx.compose.ui.Modifier.Node
