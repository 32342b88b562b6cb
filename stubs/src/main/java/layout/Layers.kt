/*
 * Invented name of the outlined Spacer call (androidx.compose.foundation.layout.SpacerKt.Spacer with
 * $changed 0, as I.d_2.b): layer(composer, modifier) emits a childless layout drawn by its modifier.
 */
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Layers {
    @JvmStatic fun layer(composer: Composer, modifier: Modifier) = I.d_2.b(composer, modifier)
}
