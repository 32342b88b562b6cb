/*
 * Shrinker's name for Placeable.PlacementScope's static place helper (androidx.compose.ui.layout):
 * d(scope, placeable, x, y) = scope.place(placeable, x, y) (the constant zIndex dropped).
 * The scope itself is a Placeable.PlacementScope: a type `K0.W_2` is written as that on its line.
 */
package K0

import androidx.compose.ui.layout.Placeable

object W_2 {
    @JvmStatic fun d(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
        with(scope) { placeable.place(x, y) }
}

/*
 * a on the scope = PlacementScope's private motionFrameOfReferencePlacement flag (read and written by
 * reflection), true while a withMotionFrameOfReferencePlacement block runs.
 */
private val motionFlag = Placeable.PlacementScope::class.java.getDeclaredField("motionFrameOfReferencePlacement")
    .also { it.isAccessible = true }
var Placeable.PlacementScope.a: Boolean
    get() = motionFlag.getBoolean(this)
    set(value) = motionFlag.setBoolean(this, value)
