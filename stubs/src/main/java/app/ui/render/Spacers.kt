/* Invented name of androidx.compose.foundation.layout.Spacer in compiled form (modifier, $composer, $changed). */
package app.ui.render

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Spacers {
    @Suppress("UNCHECKED_CAST")
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /** spacer(composer, modifier): the same Spacer with $changed 0 (SpacerKt.Spacer through I.d_2.b). */
    fun spacer(composer: Composer, modifier: Modifier) = I.d_2.b(composer, modifier)
}
