/*
 * Stand-in for a foundation-layout R8 lambda group (I.l_2, body not in the first commit): the
 * placement block of a layout that reports exactly its child's size. Kinds 6 (the text field's
 * minimum-size layout) and 12 (the look-ahead size layout) place the one placeable at the origin,
 * as foundation's own layout blocks do (Placeable.PlacementScope.place(placeable, 0, 0)).
 */
package I

import androidx.compose.ui.layout.Placeable

class l_2(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            6, 12 -> with(scope) { placeable.place(0, 0) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
