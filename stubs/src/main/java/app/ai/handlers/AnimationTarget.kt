/*
 * app.ai.handlers.AnimationTarget: compose-animation's Animatable<Float, AnimationVector1D>, the animated value a
 * merged animation lambda (app.ui.callbacks.ActionRunner kind 10) starts a spring state from.
 */
package app.ai.handlers

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

typealias AnimationTarget = Animatable<Float, AnimationVector1D>
