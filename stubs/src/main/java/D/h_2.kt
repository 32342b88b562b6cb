/*
 * Shrinker's name for compose-foundation's ContextMenuPopupPositionProvider, which Compose declares internal;
 * the public name is the PopupPositionProvider it implements.
 */
package D

typealias h_2 = androidx.compose.ui.window.PopupPositionProvider
