/*
 * Invented name for compose's lookup of the animation duration scale in a coroutine context (the
 * lazy lambda reading MotionDurationScale from a scope's context): the scale factor, 1 when the
 * context holds none.
 */
package app.animation

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

object ContextLookups {
    fun fromContext(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}
