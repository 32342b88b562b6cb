/*
 * Shrinker-merged holder in this package that the compiled-form code uses for Compose brushes
 * (androidx.compose.ui.graphics.Brush.Companion): p(colors) = verticalGradient(colors),
 * k(colors, startX, mask) = horizontalGradient(colors, startX) with its other defaults.
 */
package androidx.lifecycle

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object f0_2 {
    @JvmStatic
    fun p(colors: List<Color>): Brush = Brush.verticalGradient(colors)

    @JvmStatic
    fun k(colors: List<Color>, startX: Float, mask: Int): Brush = Brush.horizontalGradient(colors, startX)

    /* The same shrinker name made with a number serves the app's caches only as a lock object: the one instance. */
    operator fun invoke(kind: Int): f0_2 = this
}
