/*
 * app.ai.handlers.AnimationTracker stands for compose-foundation's internal UpdatableAnimationState:
 * a value (the distance still to scroll) that animateToZero runs down to zero frame by frame,
 * calling beforeFrame with each frame's step and afterFrame after it (which may set a new value).
 * Foundation keeps it internal; this plain stand-in moves a quarter of the rest each frame.
 */
package app.ai.handlers

import androidx.compose.runtime.withFrameNanos
import kotlin.math.abs

class AnimationTracker {
    var value: Float = 0f

    suspend fun animate(beforeFrame: (Float) -> Unit, afterFrame: () -> Any?) {
        while (abs(value) >= 0.5f) {
            withFrameNanos { }
            val step = if (abs(value) < 2f) value else value / 4f
            value -= step
            beforeFrame(step)
            afterFrame()
        }
        value = 0f
    }
}
