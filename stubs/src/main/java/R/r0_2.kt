/*
 * Shrinker's name R.r0_2: the LaunchedEffect block of foundation's Modifier.cursor (TextFieldCursorKt),
 * cursorAnimation.snapToVisibleAndAnimate(), in compiled form: a (scope, continuation) function.
 */
package R

import androidx.compose.foundation.text.input.internal.CursorAnimationState
import kotlin.coroutines.Continuation

internal class r0_2(private val cursorAnimation: CursorAnimationState, private val completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { cursorAnimation.snapToVisibleAndAnimate() }
        return (block as (Continuation<Unit>) -> Any?).invoke(continuation as Continuation<Unit>)
    }
}
