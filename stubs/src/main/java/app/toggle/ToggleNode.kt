/* Invented name for compose's toggleable modifier node (redrawn when its state flips). */
package app.toggle

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode

abstract class ToggleNode : Modifier.Node(), DrawModifierNode
