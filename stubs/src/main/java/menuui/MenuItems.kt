/*
 * Stand-in name menuui.MenuItems: compose-foundation's context-menu item composable
 * (ContextMenuItem(label, enabled, colors, modifier, leadingIcon, onClick)) in compiled form
 * ($composer, $changed), handed on through a composable lambda.
 */
package menuui

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Suppress("UNCHECKED_CAST")
object MenuItems {
    fun item(
        label: String, enabled: Boolean, colors: MenuScope, modifier: Modifier, leadingIcon: Function3<*, *, *, *>?,
        onClick: Function0<*>, composer: Composer, changed: Int
    ) {
        val block: @Composable () -> Unit = {
            ContextMenuItem(
                label, enabled, colors as ContextMenuColors, modifier, leadingIcon as (@Composable (Color) -> Unit)?,
                onClick as () -> Unit
            )
        }
        (block as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
