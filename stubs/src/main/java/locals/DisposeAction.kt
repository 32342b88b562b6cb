/*
 * locals.DisposeAction stands for the onDispose results of two library effects: kind 9 is
 * activity-compose's rememberLauncherForActivityResult (the launcher is unregistered), kind 12 is
 * compose-ui's Popup (the popup's composition is disposed and the popup removed from the window).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package locals

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.window.PopupLayout
import launchers.LauncherHolder

class DisposeAction(private val target: Any, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 9) {
            (target as LauncherHolder).launcher?.unregister()
        } else {
            val popup = target as PopupLayout
            popup.disposeComposition()
            popup.dismiss()
        }
    }
}
