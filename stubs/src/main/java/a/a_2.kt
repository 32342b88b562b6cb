/*
 * Shrinker-merged holder: S(id, view) = androidx.viewbinding.ViewBindings.findChildViewById,
 * r(m, width, color, shape) = foundation's Modifier.border(width dp, color, shape) (BorderKt);
 * s(m, alpha, brush, shape) = foundation's Modifier.background(brush, shape, alpha) (BackgroundKt);
 * k(...) = foundation's LazyHorizontalGrid(rows, modifier, horizontalArrangement, content) in compiled
 * form (the arguments the $default mask leaves out keep their defaults);
 * its other members (d, g, N) are the app's own code.
 */
package a

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.viewbinding.ViewBindings
import ext.thenIf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic fun <T : View> S(id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)

    @JvmStatic fun r(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(Dp(width), color, shape)

    @JvmStatic fun r(modifier: Modifier, width: Int, color: Color, shape: Shape): Modifier = modifier.border(Dp(width.toFloat()), color, shape)

    @JvmStatic fun s(modifier: Modifier, alpha: Float, brush: Brush, shape: Shape): Modifier = modifier.background(brush, shape, alpha)

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun k(
        changed: Int, changed1: Int, default: Int, state: Any?, contentPadding: Any?,
        horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Any?, flingBehavior: Any?, rows: GridCells,
        overscrollEffect: Any?, composer: Composer, content: Any, modifier: Modifier, reverseLayout: Boolean,
        userScrollEnabled: Boolean
    ) {
        val grid: @Composable () -> Unit = {
            // An app lambda class may implement m4.c_2 besides Function0 (E.o0_2), which a cast to a
            // function type reads as arity 0, so such content is called through c_2.
            LazyHorizontalGrid(rows, modifier, horizontalArrangement = horizontalArrangement,
                content = if (content is m4.c_2) { { content.invoke(this); Unit } } else content as LazyGridScope.() -> Unit)
        }
        (grid as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /** N(m, condition, block) = the app's ext.thenIf: block applied to m only when condition holds. */
    @JvmStatic fun N(modifier: Modifier, condition: Boolean, block: Modifier.() -> Modifier): Modifier = modifier.thenIf(condition, block)
}
