/*
 * Draws the thinking section from textState's current string and the visible flag, then passes a
 * 5.dp height modifier to I.d_2.b on the same composer, which comes from the second argument.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AnimatedTextLambda(
    val visible: Boolean,
    val flags: Int,
    val textState: State<String>
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // scope and changed are never read; only the stored flags masked with 0x70 are passed to
        // the section.
        val currentComposer = composer as Composer

        (@Composable { MessageComposables.thinkingSection(textState.value, visible) } as (Composer, Int) -> Unit)(currentComposer, flags and 0x70)
        I.d_2.b(currentComposer, Modifier.height(5.dp))
        return Unit
    }
}
