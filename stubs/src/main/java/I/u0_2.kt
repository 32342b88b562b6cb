/*
 * Shrinker's name of the composed factory of foundation-layout's Modifier.windowInsetsPadding
 * (WindowInsetsPaddingKt): kind 0 pads the modifier by the insets.
 */
package I

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class u0_2(private val insets: WindowInsets, private val kind: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.windowInsetsPadding(insets)
}
