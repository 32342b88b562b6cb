/*
 * Shrinker's name of compose-ui's Popup measure policy (SimpleStack's, private): c = a policy that
 * places every child at the top start and takes the largest child's size.
 */
package s1

import androidx.compose.ui.layout.MeasurePolicy

object e_2 {
    @JvmField
    val c: MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        val height = placeables.maxOfOrNull { it.height } ?: constraints.minHeight
        layout(width, height) { placeables.forEach { it.placeRelative(0, 0) } }
    }
}
