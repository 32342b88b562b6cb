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

/*
 * Offset's static helpers on packed values: f(offset, operand) = Offset.times; a(offset, value, mask) =
 * Offset.copy with its $default mask (1: x kept, value is y; 2: y kept, value is x).
 */
fun Offset.Companion.f(offset: Long, operand: Float): Long = (Offset(offset) * operand).packedValue
fun Offset.Companion.a(offset: Long, value: Float, mask: Int): Long =
    if (mask and 1 != 0) Offset(offset).copy(y = value).packedValue else Offset(offset).copy(x = value).packedValue
