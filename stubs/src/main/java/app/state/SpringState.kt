/*
 * app.state.SpringState(target, velocity): compose-animation's AnimationState(initialValue, initialVelocity) over the
 * target's current value, the state a spring animation runs from (app.ui.callbacks.ActionRunner kind 10).
 */
package app.state

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import app.ai.handlers.AnimationTarget

fun SpringState(target: AnimationTarget, initialVelocity: Float): AnimationState<Float, AnimationVector1D> =
    AnimationState(target.value, initialVelocity)
