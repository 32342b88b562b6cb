/*
 * Shrinker's names of Compose UI geometry (androidx.compose.ui.geometry): b_2 = Offset (value
 * class); its field a = packedValue (x in the high 32 bits, y in the low, as float bits).
 * Kotlin callers add `import u0.*`.
 */
package u0

import androidx.compose.ui.geometry.Offset

typealias b_2 = Offset

val Offset.a: Long get() = packedValue

/** c_2 = Rect (androidx.compose.ui.geometry), the focused node's bounds in a focus search. */
typealias c_2 = androidx.compose.ui.geometry.Rect
