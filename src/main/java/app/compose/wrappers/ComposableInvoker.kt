/*
 * Holds every argument of ComposeViewBridge.menuArea and, when invoked with a Composer, replays
 * that call in the same order, passing changed with bit 0 set and converted through
 * updateChangedFlags.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.bridge.ComposeViewBridge
import menuui.MenuStyle

class ComposableInvoker(
    val state: ContextMenuState,
    val onClick: Function0<*>,
    val theme: MenuStyle,
    val modifier: Modifier,
    val enabled: Boolean,
    val onAction: Function0<*>,
    val content: k0.d_2,
    val changed: Int,
) : (Composer, Int) -> Unit {

        override fun invoke(composer: Composer, flags: Int) {
            val c = updateChangedFlags(changed or 1)
            ComposeViewBridge.menuArea(state, onClick, theme, modifier, enabled, onAction, content, composer, c)
        }
    }
