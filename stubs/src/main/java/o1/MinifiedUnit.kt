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

/*
 * m_2 = LayoutDirection, l_2 = IntSize (l_2(packed) = its constructor); Constraints' packed value a
 * and the companion helpers on it; a(minWidth, constraints, maxWidth, minHeight, maxHeight, mask) =
 * Constraints.copy with its $default mask (bit 0 minWidth, 1 maxWidth, 2 minHeight, 3 maxHeight), packed.
 */
typealias m_2 = androidx.compose.ui.unit.LayoutDirection
typealias l_2 = androidx.compose.ui.unit.IntSize

val Constraints.a: Long get() = value
fun Constraints.Companion.h(c: Long): Int = Constraints(c).maxWidth
fun Constraints.Companion.g(c: Long): Int = Constraints(c).maxHeight
fun Constraints.Companion.j(c: Long): Int = Constraints(c).minWidth
fun Constraints.Companion.i(c: Long): Int = Constraints(c).minHeight
fun Constraints.Companion.a(minWidth: Int, c: Long, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
    val old = Constraints(c)
    return old.copy(
        if (mask and 1 != 0) old.minWidth else minWidth,
        if (mask and 2 != 0) old.maxWidth else maxWidth,
        if (mask and 4 != 0) old.minHeight else minHeight,
        if (mask and 8 != 0) old.maxHeight else maxHeight
    ).value
}

/* Density.Z(dp) = roundToPx of a dp value. */
fun androidx.compose.ui.unit.Density.Z(dp: Float): Int = with(this) { androidx.compose.ui.unit.Dp(dp).roundToPx() }

/* IntSize's packed value (a) and IntSize.equals-impl0 (Companion.a). */
val androidx.compose.ui.unit.IntSize.a: Long get() = packedValue
fun androidx.compose.ui.unit.IntSize.Companion.a(x: Long, y: Long): Boolean = x == y

/** Density.V(dp) = Density.toPx(Dp) (the compiled form passes the Dp as its float). */
fun androidx.compose.ui.unit.Density.V(dp: Float): Float = androidx.compose.ui.unit.Dp(dp).toPx()
