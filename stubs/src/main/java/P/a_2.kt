/* Shrinker's name of foundation's selectable-group semantics: b = the block that marks a selectable group. */
package P

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

object a_2 {
    @JvmField
    val b: (SemanticsPropertyReceiver) -> Unit = { it.selectableGroup() }
}
