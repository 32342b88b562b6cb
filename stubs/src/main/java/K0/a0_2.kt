/*
 * Shrinker's name K0.a0_2: a compose-ui placement block (ctor(kind, items)) run in a
 * Placeable.PlacementScope: it places each placeable of items at the origin (stand-in for the
 * library's merged lambda).
 */
package K0

import androidx.compose.ui.layout.Placeable

class a0_2(private val kind: Int, private val items: List<*>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            for (item in items) {
                (item as Placeable).place(0, 0)
            }
        }
    }
}
