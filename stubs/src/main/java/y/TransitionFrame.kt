/*
 * y.p0_2 as MeasureLambda's frame callback reads it is animation-core's Transition (the withFrameNanos body
 * of Transition.animateTo, merged into an app lambda); that file names it by an import alias. Its members
 * under the shrinker's names: i() = isSeeking, g = startTimeNanos' MutableLongState, a = transitionState
 * (TransitionState.a = its isRunning state), p(t) = playTimeNanos, j(t, scaleToEnd) = onFrame. The states
 * and transitionState are private with no public member, so they are reached by reflection.
 */
package y

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

fun Transition<*>.i(): Boolean = isSeeking

val Transition<*>.g: MutableLongState
    get() = Transition::class.java.getDeclaredField("startTimeNanos\$delegate").also { it.isAccessible = true }
        .get(this) as MutableLongState

val Transition<*>.a: TransitionState<*>
    get() = Transition::class.java.getDeclaredField("transitionState").also { it.isAccessible = true }
        .get(this) as TransitionState<*>

@Suppress("UNCHECKED_CAST")
val TransitionState<*>.a: MutableState<Boolean>
    get() = TransitionState::class.java.getDeclaredField("isRunning\$delegate").also { it.isAccessible = true }
        .get(this) as MutableState<Boolean>

fun Transition<*>.p(playTimeNanos: Long) {
    this.playTimeNanos = playTimeNanos
}

fun Transition<*>.j(playTimeNanos: Long, scaleToEnd: Boolean) {
    Transition::class.java.getMethod("onFrame\$animation_core", Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .invoke(this, playTimeNanos, scaleToEnd)
}
