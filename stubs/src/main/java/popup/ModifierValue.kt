/*
 * ModifierValue = compose-ui's PopupProperties (the properties PopupLayout.updateParameters takes).
 */
package popup

typealias ModifierValue = androidx.compose.ui.window.PopupProperties
