/*
 * Invented name of ComposedModifierKt (androidx.compose.ui): materialize(composer, modifier) =
 * materializeModifier (handed on through o0.a_2.d).
 */
package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierNodes {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = o0.a_2.d(composer, modifier)
}
