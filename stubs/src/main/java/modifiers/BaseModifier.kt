/* Invented name of androidx.compose.ui.Modifier.Companion (INSTANCE = the empty Modifier). */
package modifiers

import androidx.compose.ui.Modifier

object BaseModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}
