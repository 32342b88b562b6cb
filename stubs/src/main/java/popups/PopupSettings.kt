/*
 * popups.PopupSettings stands for compose-ui's PopupProperties; a typealias to the public class.
 */
package popups

typealias PopupSettings = androidx.compose.ui.window.PopupProperties
