/* Invented name of androidx.compose.ui.materialize (Composer.materialize(Modifier)). */
package app.ui.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ComposedModifier {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
