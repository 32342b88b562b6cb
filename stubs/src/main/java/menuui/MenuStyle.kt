/*
 * Stand-in name menuui.MenuStyle: compose-foundation's context-menu builder block (the
 * contextMenuBuilderBlock of ContextMenuArea/ContextMenu, ContextMenuScope.() -> Unit). Compose
 * declares ContextMenuScope internal, so the public name is the one-argument function type it is
 * at run time; the bridge casts it back to the builder.
 */
package menuui

typealias MenuStyle = (Any?) -> Unit
