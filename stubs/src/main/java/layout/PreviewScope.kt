/*
 * layout.PreviewScope(delegate): compose-ui's LookaheadCapablePlaceable rulerScope (the RulerScope its rulers block
 * runs in); the library keeps it private, reached by reflection.
 */
package layout

import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.node.LookaheadCapablePlaceable

internal fun PreviewScope(delegate: LookaheadCapablePlaceable): RulerScope =
    LookaheadCapablePlaceable::class.java.getDeclaredMethod("getRulerScope").apply { isAccessible = true }
        .invoke(delegate) as RulerScope
