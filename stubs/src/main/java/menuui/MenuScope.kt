/*
 * Stand-in name menuui.MenuScope: compose-foundation's ContextMenuColors, the argument each
 * context-menu item's composable receives from ContextMenuScope's Content. Compose declares that
 * class internal, so the public name is its erased form; MenuItems casts it back.
 */
package menuui

typealias MenuScope = Any
