/*
 * Invented name of compose-foundation-layout's Modifier.padding(all: Dp) as compiled code calls it
 * with a whole number of dp: padding(m, n) = m.padding(n.dp).
 */
package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingModifiers {
    fun padding(modifier: Modifier, value: Int): Modifier = modifier.padding(value.dp)
}
