/*
 * Stand-in for a material3 R8 lambda group (a0.H0_2, body not in the first commit). Kind 17 is the
 * placement block of a layout that reports exactly its child's size: it places the placeable at
 * the origin (Placeable.PlacementScope.place); the captured owner (x.u_2) is kept, not read.
 * Kind 0 is material3's outlineCutout draw block (the outlined text field's container, cut out
 * under the label): the library's own block (private, built by reflection) with the label size
 * getter and the padding.
 */
package a0

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable

class H0_2(private val kind: Int, private val placeable: Any, private val owner: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val cutout = Class.forName("androidx.compose.material3.OutlinedTextFieldKt\$outlineCutout\$1")
                    .declaredConstructors.first().also { it.isAccessible = true }
                (cutout.newInstance(placeable, owner) as (ContentDrawScope) -> Unit)(scope as ContentDrawScope)
            }
            17 -> with(scope as Placeable.PlacementScope) { (placeable as Placeable).place(0, 0) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
