/*
 * The shrinker's names of Compose foundation-layout (androidx.compose.foundation.layout) that the
 * compiled-form code uses (the composables d_2, z_2, h0_2, r_2 are Java forwards, next to this
 * file): d_2.b = Spacer(modifier) with $changed 0, z_2.a = columnMeasurePolicy,
 * h0_2.a = rowMeasurePolicy, r_2 (d = maybeCachedBoxMeasurePolicy, a = Box(modifier)),
 * k_2 = Arrangement (a = Start, b = Top, c = Center, d = SpaceBetween, g = spacedBy),
 * k0_2 = RowScopeInstance (a(scope, m) = weight(m, 1f, fill = true)), c0_2 = PaddingValues,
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
