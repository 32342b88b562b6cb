/* Invented name of the empty androidx.compose.ui.Modifier (Modifier.Companion). */
package app.ui.modifier

import androidx.compose.ui.Modifier

object EmptyModifier {
    val instance: Modifier = Modifier
}
