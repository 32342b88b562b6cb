/* ui.ModifierSupport stands for compose-ui's Composer.materializeModifier(modifier) (o0.a_2.d). */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierSupport {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = o0.a_2.d(composer, modifier)
}
