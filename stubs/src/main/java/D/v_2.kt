/*
 * Shrinker's name for compose-foundation's ContextMenuUi_androidKt (androidx.compose.foundation.contextmenu)
 * in compiled form (composer, $changed), each handed on through a composable lambda:
 * a = ContextMenuColumn(colors, modifier, content), b = ContextMenuItem(label, enabled, colors, modifier,
 * leadingIcon, onClick), d = ContextMenuPopup(popupPositionProvider, onDismiss, modifier, contextMenuBuilderBlock).
 * ContextMenuColors is internal in Compose, so colors are taken as Any and cast back.
 */
package D

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.PopupPositionProvider

@Suppress("UNCHECKED_CAST")
object v_2 {
    @JvmStatic
    fun a(colors: Any, modifier: Modifier, content: Any, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            androidx.compose.foundation.contextmenu.ContextMenuColumn(
                colors as ContextMenuColors, modifier, content as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
            )
        }
        (block as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    @JvmStatic
    fun b(
        label: String, enabled: Boolean, colors: Any, modifier: Modifier, leadingIcon: Any?,
        onClick: () -> Any?, composer: Composer, changed: Int
    ) {
        val block: @Composable () -> Unit = {
            androidx.compose.foundation.contextmenu.ContextMenuItem(
                label, enabled, colors as ContextMenuColors, modifier, leadingIcon as (@Composable (Color) -> Unit)?, onClick as () -> Unit
            )
        }
        (block as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    @JvmStatic
    fun d(
        popupPositionProvider: PopupPositionProvider, onDismiss: () -> Any?, modifier: Modifier, builder: Any,
        composer: Composer, changed: Int
    ) {
        val block: @Composable () -> Unit = {
            androidx.compose.foundation.contextmenu.ContextMenuPopup(
                popupPositionProvider, onDismiss as () -> Unit, modifier, builder as ContextMenuScope.() -> Unit
            )
        }
        (block as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
