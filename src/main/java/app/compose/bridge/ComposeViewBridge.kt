package app.compose.bridge

import androidx.compose.foundation.contextmenu.ContextMenu
import androidx.compose.foundation.contextmenu.ContextMenuArea
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.wrappers.ContextMenuState
import menuui.MenuStyle
import androidx.compose.foundation.contextmenu.ContextMenuState as FoundationMenuState

/**
 * compose-foundation's context-menu composables in compiled form ($composer, $changed), as the
 * app/compose/wrappers restart lambdas call them: menuArea = ContextMenuArea, menuPopup =
 * ContextMenu. The app's ContextMenuState is the library's state merged into the app; the library
 * composables get a ContextMenuState of their own that shares its status state (the library keeps
 * that state in a private field with no public setter, so it is set by reflection).
 */
@Suppress("UNCHECKED_CAST")
object ComposeViewBridge {

    fun menuArea(
        state: ContextMenuState, onDismiss: Function0<*>, builder: MenuStyle, modifier: Modifier, enabled: Boolean,
        onOpenGesture: Function0<*>, content: k0.d_2, composer: Composer, changed: Int
    ) = compose({
        ContextMenuArea(
            shared(state), onDismiss as () -> Unit, builder as ContextMenuScope.() -> Unit, modifier, enabled, onOpenGesture as () -> Unit,
            content as @Composable () -> Unit
        )
    }, composer, changed)

    fun menuPopup(state: ContextMenuState, onDismiss: Function0<*>, modifier: Modifier, builder: MenuStyle, composer: Composer, changed: Int) =
        compose({ ContextMenu(shared(state), onDismiss as () -> Unit, modifier, builder as ContextMenuScope.() -> Unit) }, composer, changed)

    private fun compose(content: @Composable () -> Unit, composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit)(composer, changed and 1)

    @Composable
    private fun shared(state: ContextMenuState): FoundationMenuState = remember(state.state) {
        FoundationMenuState().also {
            val field = FoundationMenuState::class.java.getDeclaredField("status\$delegate")
            field.isAccessible = true
            field.set(it, state.state as MutableState<*>)
        }
    }
}
