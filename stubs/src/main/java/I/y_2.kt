/*
 * Stand-in for foundation-layout's BoxWithConstraintsScopeImpl (a private class): the scope
 * BoxWithConstraints hands its content, built from the measure pass's density and packed
 * Constraints; a()/b() = maxHeight/maxWidth in dp, as the compiled box contents read them
 * (density.V(b()) is the width in px).
 */
package I

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class y_2(private val density: Density, private val packed: Long) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    override val constraints: Constraints get() = Constraints(packed)
    override val minWidth: Dp get() = with(density) { if (constraints.hasBoundedWidth || constraints.minWidth != Constraints.Infinity) constraints.minWidth.toDp() else Dp.Infinity }
    override val maxWidth: Dp get() = with(density) { if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else Dp.Infinity }
    override val minHeight: Dp get() = with(density) { if (constraints.hasBoundedHeight || constraints.minHeight != Constraints.Infinity) constraints.minHeight.toDp() else Dp.Infinity }
    override val maxHeight: Dp get() = with(density) { if (constraints.hasBoundedHeight) constraints.maxHeight.toDp() else Dp.Infinity }

    fun a(): Float = maxHeight.value
    fun b(): Float = maxWidth.value
}
