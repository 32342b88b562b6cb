/*
 * Stand-in name menuui.LabelProvider: the label of compose-foundation's context-menu item
 * (ContextMenuScope.item's label, a @Composable () -> String), in its run-time form.
 */
package menuui

import androidx.compose.runtime.Composer

typealias LabelProvider = (Composer, Int) -> Any?
