/* Invented name of the empty androidx.compose.ui.Modifier (Modifier.Companion): root = Modifier. */
package app.ui.core

import androidx.compose.ui.Modifier

object Companion {
    val root: Modifier = Modifier
}
