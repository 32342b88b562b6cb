/*
 * Shrinker's names of Compose UI unit (androidx.compose.ui.unit): a_2 = Constraints (value class);
 * its static helpers on the companion: h = maxWidth, g = maxHeight, j = minWidth, i = minHeight.
 * c_2 = Density; j_2 = IntOffset (value class made from its packed long, x high, y low).
 * Kotlin callers add `import o1.*`.
 */
package o1

import androidx.compose.ui.unit.Constraints

typealias a_2 = Constraints
typealias c_2 = androidx.compose.ui.unit.Density
typealias j_2 = androidx.compose.ui.unit.IntOffset

fun Constraints.Companion.h(c: Constraints): Int = c.maxWidth
fun Constraints.Companion.g(c: Constraints): Int = c.maxHeight
fun Constraints.Companion.j(c: Constraints): Int = c.minWidth
fun Constraints.Companion.i(c: Constraints): Int = c.minHeight
