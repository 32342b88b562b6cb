/*
 * Holds the arguments of ComposeViewBridge.menuPopup and replays that call when invoked with a
 * Composer, passing changed with bit 0 set through updateChangedFlags.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.bridge.ComposeViewBridge
import menuui.MenuStyle

class MenuContentLambda(
    val state: ContextMenuState,
    val onClick: Function0<*>,
    val modifier: Modifier,
    val theme: MenuStyle,
    val changed: Int,
    val caseId: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        val c = updateChangedFlags(changed or 1)
        ComposeViewBridge.menuPopup(state, onClick, modifier, theme, composer, c)
    }
}
