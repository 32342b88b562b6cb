/*
 * Shrinker's names of Compose UI layout (androidx.compose.ui.layout): i_2 = ContentScale's
 * companion fields in their declaration order (a = Crop, b = Fit, c = FillHeight, d = FillWidth,
 * e = Inside, f = None, g = FillBounds); K_2 = MeasurePolicy, M_2 = MeasureScope,
 * J_2 = Measurable, L_2 = MeasureResult, X = Placeable, u_2 = LayoutCoordinates.
 */
package K0

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

typealias K_2 = MeasurePolicy
typealias M_2 = MeasureScope
typealias J_2 = Measurable
typealias L_2 = MeasureResult
typealias X = Placeable
typealias u_2 = LayoutCoordinates

object i_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
    @JvmField val c: ContentScale = ContentScale.FillHeight
    @JvmField val d: ContentScale = ContentScale.FillWidth
    @JvmField val e: ContentScale = ContentScale.Inside
    @JvmField val f: ContentScale = ContentScale.None
    @JvmField val g: ContentScale = ContentScale.FillBounds
}

// Placeable's fields a = width, b = height; Measurable.G(constraints) = measure(constraints);
// MeasureScope.B(w, h, alignmentLines, place) = layout(w, h, alignmentLines, place).
val Placeable.a: Int get() = width
val Placeable.b: Int get() = height
fun Measurable.G(constraints: androidx.compose.ui.unit.Constraints): Placeable = measure(constraints)
fun MeasureScope.B(
    width: Int, height: Int, alignmentLines: Map<out Any?, Any?>,
    placementBlock: (Placeable.PlacementScope) -> Unit
): MeasureResult {
    @Suppress("UNCHECKED_CAST")
    return layout(width, height, alignmentLines as Map<androidx.compose.ui.layout.AlignmentLine, Int>, placementBlock)
}

/** d_2 = BeyondBoundsLayout.BeyondBoundsScope (a() = hasMoreContent), as a focus search's beyond-bounds lambda reads it. */
typealias d_2 = androidx.compose.ui.layout.BeyondBoundsLayout.BeyondBoundsScope
fun androidx.compose.ui.layout.BeyondBoundsLayout.BeyondBoundsScope.a(): Boolean = hasMoreContent
// G(packed constraints) = measure(Constraints(packed)); Q() = isLookingAhead.
fun Measurable.G(constraints: Long): Placeable = measure(androidx.compose.ui.unit.Constraints(constraints))
fun MeasureScope.Q(): Boolean = isLookingAhead
