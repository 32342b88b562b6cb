/*
 * Invented name for foundation's SpacerKt: addSpacer(composer, modifier) is Spacer(modifier) in
 * compiled form ($changed 0), handed on to the I.d_2 forward.
 */
package app.ui.render

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposeSpacing {
    @JvmStatic
    fun addSpacer(composer: Composer, modifier: Modifier) = I.d_2.b(composer, modifier)
}
