/*
 * Compose UI's Offset arithmetic on packed values, as compiled code calls it on the companion:
 * d(a, b) = Offset.minus, c(offset) = Offset.getDistance. Kotlin callers add `import u0.*`.
 */
package u0

import androidx.compose.ui.geometry.Offset

fun Offset.Companion.d(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue

fun Offset.Companion.c(packed: Long): Float = Offset(packed).getDistance()
