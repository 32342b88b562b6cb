/*
 * Shrinker's name for LayoutModifierKt (androidx.compose.ui.layout): b(modifier, measure) =
 * Modifier.layout(measure); the measure block comes as a plain Function3 (scope, measurable,
 * boxed Constraints); c(modifier, id) = Modifier.layoutId(id); e(modifier, block) =
 * Modifier.onGloballyPositioned(block).
 */
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier =
        modifier.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)

    @JvmStatic
    fun c(modifier: Modifier, layoutId: Any): Modifier = modifier.layoutId(layoutId)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(modifier: Modifier, block: (Any?) -> Unit): Modifier = modifier.onGloballyPositioned(block as (LayoutCoordinates) -> Unit)
}
