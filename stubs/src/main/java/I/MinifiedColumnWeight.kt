/*
 * The shrinker's name I.B_2 for ColumnScopeInstance.weight (androidx.compose.foundation.layout):
 * a(modifier) = modifier.weight(1f, fill = true) in a Column.
 */
package I

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

object B_2 {
    @JvmStatic
    fun a(modifier: Modifier): Modifier = with(ColumnScopeInstance) { modifier.weight(1f, true) }
}
