/*
 * Forward of the placement block of media3-ui-compose's Modifier.resizeWithContentScale (modifiers/extensions.kt,
 * whose file class Kotlin cannot name): b(placeable, scope) places the measured content at the origin.
 */
package compose.media3.modifiers

import androidx.compose.ui.layout.Placeable

object ExtensionsKt {
    @JvmStatic
    fun b(placeable: Placeable?, scope: Placeable.PlacementScope?): Any? {
        with(scope!!) { placeable!!.place(0, 0) }
        return Unit
    }
}
