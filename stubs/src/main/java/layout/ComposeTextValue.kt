/*
 * ComposeTextValue = compose-ui's LayoutDirection (the layout direction PopupLayout.updateParameters takes).
 */
package layout

typealias ComposeTextValue = androidx.compose.ui.unit.LayoutDirection
