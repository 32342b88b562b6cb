/*
 * Shrinker's names of compose-ui's LayoutCoordinates helpers (androidx.compose.ui.layout):
 * e0_2.e(coordinates) = boundsInWindow(), whose Rect is read as a = left, b = top, c = right;
 * R() = parentLayoutCoordinates, h() = parentCoordinates.
 */
package K0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

object e0_2 {
    @JvmStatic fun e(coordinates: LayoutCoordinates): Rect = coordinates.boundsInWindow()
}

val Rect.a: Float get() = left
val Rect.b: Float get() = top
val Rect.c: Float get() = right

fun LayoutCoordinates.R(): LayoutCoordinates? = parentLayoutCoordinates
fun LayoutCoordinates.h(): LayoutCoordinates? = parentCoordinates
