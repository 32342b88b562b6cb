/*
 * Shrinker's name for compose-foundation's ContextMenuColors (androidx.compose.foundation.contextmenu). Compose
 * declares that class internal, so the public name is its erased form (as menuui.MenuScope); D.v_2 casts it back.
 */
package D

typealias c_2 = Any
