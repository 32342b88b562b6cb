/* graphics.ShapeSpec stands for compose-ui-graphics' Shape. */
package graphics

typealias ShapeSpec = androidx.compose.ui.graphics.Shape

/** Shape.createOutline with the size packed in a Long (width's Float bits high, height's low). */
fun androidx.compose.ui.graphics.Shape.createOutline(
    size: Long, layoutDirection: androidx.compose.ui.unit.LayoutDirection, density: androidx.compose.ui.unit.Density
): androidx.compose.ui.graphics.Outline = createOutline(androidx.compose.ui.geometry.Size(size), layoutDirection, density)
