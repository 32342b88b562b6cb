/*
 * Shrinker's names of Compose animation-core (androidx.compose.animation.core): c_2 = Animatable
 * (c(target, spec) = animateTo(target, spec)), d_2.p(duration, delay, easing) = tween,
 * d_2.m(context) = the context's motionDurationScale (MotionDurationScale.scaleFactor, 1 without
 * one), v_2 = EasingKt's easings in their declaration order (a = FastOutSlowInEasing,
 * b = LinearOutSlowInEasing, c = FastOutLinearInEasing, d = LinearEasing).
 */
package y

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateState
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

typealias c_2 = Animatable<Float, AnimationVector1D>

suspend fun c_2.c(target: Float, spec: AnimationSpec<Float>): AnimationResult<Float, AnimationVector1D> = animateTo(target, spec)

object d_2 {
    @JvmStatic fun <T> p(durationMillis: Int, delayMillis: Int, easing: Easing): TweenSpec<T> = tween(durationMillis, delayMillis, easing)

    @JvmStatic fun m(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f

    /** q(scope, state) = the internal AnimationScope.updateState(state) (the frame's values copied into the state). */
    @JvmStatic fun <T, V : androidx.compose.animation.core.AnimationVector> q(
        scope: androidx.compose.animation.core.AnimationScope<T, V>,
        state: androidx.compose.animation.core.AnimationState<T, V>
    ) = with(scope) { updateState(state) }
}

object v_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
    @JvmField val b: Easing = LinearOutSlowInEasing
    @JvmField val c: Easing = FastOutLinearInEasing
    @JvmField val d: Easing = LinearEasing
}

/*
 * p0_2: an animation holder (library-private, Transition/AnimatedVisibility internals) that the
 * look-ahead size layout captures; d is the state telling whether the content takes its size
 * while looking ahead (a MutableState of Boolean).
 */
class p0_2(@JvmField val d: Any?)

/*
 * c_2's c = its internalState (an AnimationState, private, reached by reflection);
 * a(value) = the private clampToBounds, through its public static access$ accessor.
 */
@Suppress("UNCHECKED_CAST")
val c_2.c: androidx.compose.animation.core.AnimationState<Float, AnimationVector1D>
    get() = Animatable::class.java.getDeclaredField("internalState").also { it.isAccessible = true }
        .get(this) as androidx.compose.animation.core.AnimationState<Float, AnimationVector1D>

fun c_2.a(value: Any?): Any? =
    Animatable::class.java.getMethod("access\$clampToBounds", Animatable::class.java, Any::class.java)
        .invoke(null, this, value)
