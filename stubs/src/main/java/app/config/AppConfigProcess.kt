/*
 * app.config.AppConfig.process(state): compose-foundation's ContextMenuState.close() (ContextMenuState_androidKt), a
 * static the shrinker merged into the class named AppConfig: it sets the menu's status to Closed
 * (app.ui.callbacks.ActionRunner kind 8).
 */
package app.config

import app.compose.wrappers.ContextMenuState
import androidx.compose.foundation.contextmenu.ContextMenuState.Status.Closed as ClosedMenuItem

fun AppConfig.process(state: ContextMenuState) {
    state.state.value = ClosedMenuItem
}
