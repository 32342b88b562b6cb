/*
 * Shrinker's name of foundation-layout's Arrangement.HorizontalOrVertical: a() = spacing (dp),
 * b(density, size, sizes, layoutDirection, positions) = Horizontal.arrange,
 * c(density, size, sizes, positions) = Vertical.arrange. i_2 = Arrangement.Vertical.
 */
package I

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias g_2 = Arrangement.HorizontalOrVertical
typealias i_2 = Arrangement.Vertical

fun Arrangement.Horizontal.a(): Float = spacing.value
fun Arrangement.Vertical.a(): Float = spacing.value
fun Arrangement.HorizontalOrVertical.a(): Float = spacing.value

fun Arrangement.Horizontal.b(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
    with(density) { arrange(totalSize, sizes, layoutDirection, outPositions) }

fun Arrangement.Vertical.c(density: Density, totalSize: Int, sizes: IntArray, outPositions: IntArray) =
    with(density) { arrange(totalSize, sizes, outPositions) }
