/* Shrinker's name of compose-ui's SemanticsNode: g = id. */
package U0

import androidx.compose.ui.semantics.SemanticsNode

typealias o_2 = SemanticsNode

val SemanticsNode.g: Int get() = id
