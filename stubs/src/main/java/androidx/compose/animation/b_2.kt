/*
 * Shrinker's name for compose-animation's AnimatedVisibilityKt: b(...) is AnimatedVisibility(visible, modifier,
 * enter, exit, label, content) in compiled form (composer, $changed), handed on through a composable lambda.
 */
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        visible: Boolean, modifier: androidx.compose.ui.Modifier, enter: EnterTransition, exit: ExitTransition,
        label: String, content: Any, composer: Composer, changed: Int
    ) {
        val block: @Composable () -> Unit = {
            AnimatedVisibility(
                visible, modifier, enter, exit, label,
                content as @Composable AnimatedVisibilityScope.() -> Unit
            )
        }
        (block as (Composer, Int) -> Unit)(composer, changed and 1)
    }
}
