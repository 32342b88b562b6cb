/*
 * Shrinker's name for material3's CheckboxKt: c(...) is TriStateCheckbox(state, onClick, modifier, enabled,
 * colors, interactionSource) in compiled form (composer, $changed), handed on through a composable lambda.
 */
package a0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object o_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        state: androidx.compose.ui.state.ToggleableState, onClick: () -> Any?, modifier: androidx.compose.ui.Modifier,
        enabled: Boolean, colors: androidx.compose.material3.CheckboxColors,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        composer: Composer, changed: Int
    ) {
        val block: @Composable () -> Unit = {
            androidx.compose.material3.TriStateCheckbox(
                state, onClick as () -> Unit, modifier, enabled, colors, interactionSource
            )
        }
        (block as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /*
     * b(...) is CheckboxKt's private CheckboxImpl(enabled, value, modifier, colors) in compiled form (composer,
     * $changed): the box drawn alone, handed on to the public TriStateCheckbox with no onClick (which draws just it).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        enabled: Boolean, value: androidx.compose.ui.state.ToggleableState, modifier: androidx.compose.ui.Modifier,
        colors: androidx.compose.material3.CheckboxColors, composer: Composer, changed: Int
    ) {
        val block: @Composable () -> Unit = {
            androidx.compose.material3.TriStateCheckbox(value, null, modifier, enabled, colors)
        }
        (block as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
