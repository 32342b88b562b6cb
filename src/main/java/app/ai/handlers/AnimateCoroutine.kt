/*
 * Runs a fling as a decay animation and returns the velocity left over. Velocities of magnitude 1
 * or below skip animation. Otherwise each decay frame goes to a FlingFrameHandler that shares the
 * lastValue and velocityLeft refs with invoke. The value left in velocityLeft when the decay ends
 * or is cancelled is what invoke returns.
 */
package app.ai.handlers

import animation.AnimStates
import animation.decaySpec
import animation.velocity
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope as ScrollingScope
import app.ai.handlers.DispatchLambda as FlingFrameHandler

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope

class AnimateCoroutine(
    @JvmField val initialVelocity: Float,
    @JvmField val behavior: FlingBehavior,
    @JvmField val scrollScope: ScrollingScope
) {
    suspend fun invoke(scope: CoroutineScope): Float {
        val result: Float
        // The check is strict, so 1.0f or -0.5f is returned unchanged, while 1.5f starts an
        // animation from offset 0.
        if (abs(initialVelocity) > 1.0f) {
            // This ref is shared with the frame handler, and whatever it holds after animateDecay
            // returns becomes the result.
            val velocityLeft = Ref.FloatRef()
            velocityLeft.element = initialVelocity

            val lastValue = Ref.FloatRef()
            val velocityAnimation = AnimStates.create(0.0f, initialVelocity, 28)
            try {
                AnimStates.animateDecay(
                    velocityAnimation,
                    behavior.decaySpec,
                    false,
                    FlingFrameHandler(lastValue, scrollScope, velocityLeft, behavior)
                )
            } catch (e: CancellationException) {
                // 被取消时以动画当前速度作为剩余速度
                velocityLeft.element = (velocityAnimation.velocity() as Number).toFloat()
            }
            result = velocityLeft.element
        } else {
            result = initialVelocity
        }
        return result
    }
}
