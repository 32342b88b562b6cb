/*
 * Invented names of animation-core's decay helpers (androidx.compose.animation.core) as a scroll
 * fling calls them: AnimStates.create(initialValue, initialVelocity, mask) = AnimationState(
 * initialValue, initialVelocity) (mask 28 leaves the frame times and isRunning at their defaults),
 * animateDecay(state, spec, sequential, block) = state.animateDecay(spec, sequential) with block
 * handed each frame's AnimationScope, velocity() = the state's velocity; FlingBehavior.decaySpec =
 * foundation's DefaultFlingBehavior's private flingDecay (reached by reflection).
 */
package animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior

object AnimStates {
    fun create(initialValue: Float, initialVelocity: Float, @Suppress("UNUSED_PARAMETER") mask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue, initialVelocity)

    suspend fun animateDecay(
        state: AnimationState<Float, AnimationVector1D>,
        spec: DecayAnimationSpec<Float>,
        sequentialAnimation: Boolean,
        block: (Any?) -> Any?
    ) = state.animateDecay(spec, sequentialAnimation) { block(this) }
}

fun AnimationState<*, *>.velocity(): Any? = velocity

@Suppress("UNCHECKED_CAST")
val FlingBehavior.decaySpec: DecayAnimationSpec<Float>
    get() = javaClass.getDeclaredField("flingDecay").also { it.isAccessible = true }.get(this) as DecayAnimationSpec<Float>
