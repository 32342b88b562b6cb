/* Shrinker's name of a foundation gestures helper: a(delta) tells a scroll delta too small to move anything (under half a pixel). */
package E

import kotlin.math.abs

object j0_2 {
    @JvmStatic fun a(delta: Float): Boolean = abs(delta) < 0.5f
}
