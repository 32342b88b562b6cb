/* Shrinker's name of Compose UI's PointerEvent; a = its changes. */
package G0

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange

typealias k_2 = PointerEvent

val PointerEvent.a: List<PointerInputChange> get() = changes
