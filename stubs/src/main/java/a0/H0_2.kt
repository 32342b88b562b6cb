/*
 * Stand-in for a material3 R8 lambda group (a0.H0_2, body not in the first commit). Kind 17 is the
 * placement block of a layout that reports exactly its child's size: it places the placeable at
 * the origin (Placeable.PlacementScope.place); the captured owner (x.u_2) is kept, not read.
 */
package a0

import androidx.compose.ui.layout.Placeable

class H0_2(private val kind: Int, private val placeable: Placeable, private val owner: Any?) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            17 -> with(scope) { placeable.place(0, 0) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
