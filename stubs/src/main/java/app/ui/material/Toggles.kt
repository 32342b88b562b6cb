/*
 * Invented name of material3's Checkbox in compiled form: toggle(checked, onCheckedChange, modifier, enabled,
 * colors, interactionSource, $composer, $changed) calls androidx.compose.material3.Checkbox through a
 * composable lambda (its JVM name is not callable from Kotlin).
 */
package app.ui.material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Toggles {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toggle(
        checked: Boolean, onCheckedChange: ((Any?) -> Any?)?, modifier: Modifier, enabled: Boolean,
        colors: CheckboxColors, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int
    ) {
        val content: @Composable () -> Unit = {
            Checkbox(checked, onCheckedChange?.let { f -> { v: Boolean -> f(v); Unit } }, modifier, enabled, colors, interactionSource)
        }
        (content as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
