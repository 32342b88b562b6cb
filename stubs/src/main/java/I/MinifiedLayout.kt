/*
 * The shrinker's names of Compose foundation-layout (androidx.compose.foundation.layout) that the
 * compiled-form code uses (the composables d_2, z_2, h0_2, r_2 are Java forwards, next to this
 * file): d_2.b = Spacer(modifier) with $changed 0, z_2.a = columnMeasurePolicy,
 * h0_2.a = rowMeasurePolicy, r_2 (d = maybeCachedBoxMeasurePolicy, a = Box(modifier)),
 * k_2 = Arrangement (a = Start, b = Top, c = Center, d = SpaceBetween, g = spacedBy),
 * k0_2 = RowScopeInstance (a(scope, m) = weight(m, 1f, fill = true)), c0_2 = PaddingValues
 * (c() = calculateTopPadding in dp),
 * A_2 = the measure policy type, q0_2 = WindowInsets, x_2 = BoxWithConstraintsScope.
 */
package I

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

typealias c0_2 = PaddingValues
typealias A_2 = MeasurePolicy
typealias q0_2 = WindowInsets
typealias x_2 = BoxWithConstraintsScope

object k_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Vertical = Arrangement.Top
    @JvmField val c: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    @JvmStatic
    fun g(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}

object k0_2 {
    @JvmField val a: RowScope = RowScopeInstance

    @JvmStatic
    fun a(scope: RowScope, modifier: Modifier): Modifier = with(scope) { modifier.weight(1f, true) }
}

/* J_2 = the fixed-dp WindowInsets that d_2.c builds (WindowInsets(left, top, right, bottom)). */
typealias J_2 = WindowInsets

/* d_2.c(left, top, bottom, mask): WindowInsets(left, top, right, bottom) with the masked sides 0 dp (right is always defaulted). */
fun windowInsets(left: Float, top: Float, bottom: Float, mask: Int): WindowInsets =
    WindowInsets(Dp(if (mask and 1 != 0) 0f else left), Dp(if (mask and 2 != 0) 0f else top), Dp(0f), Dp(if (mask and 8 != 0) 0f else bottom))

fun PaddingValues.c(): Float = calculateTopPadding().value
