/* Shrinker's name of compose-ui's Popup semantics: c_2.f = the block that marks a popup. */
package s1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

object c_2 {
    @JvmField
    val f: (SemanticsPropertyReceiver) -> Unit = { it.popup() }
}
