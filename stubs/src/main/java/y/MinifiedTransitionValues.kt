/*
 * Shrinker's names for InfiniteTransition.TransitionAnimationState.updateValues' pieces
 * (animation-core): A_2 = AnimationSpec, i0_2 = TargetBasedAnimation (spec, converter, initial,
 * target, velocity), y0_2.a = Float's VectorConverter; B_2.a/b/d = the state's private
 * initialValue/targetValue/animationSpec (reached by reflection); B_2.e's setter is in B_2.kt.
 */
package y

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

typealias A_2 = AnimationSpec<Float>

typealias i0_2 = TargetBasedAnimation<Float, AnimationVector1D>

object y0_2 {
    @JvmField val a: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}

private fun stateField(name: String): java.lang.reflect.Field =
    InfiniteTransition.TransitionAnimationState::class.java.getDeclaredField(name).also { it.isAccessible = true }

var B_2.a: Any?
    get() = stateField("initialValue").get(this)
    set(value) = stateField("initialValue").set(this, value)

var B_2.b: Any?
    get() = stateField("targetValue").get(this)
    set(value) = stateField("targetValue").set(this, value)

var B_2.d: AnimationSpec<*>
    get() = stateField("animationSpec").get(this) as AnimationSpec<*>
    set(value) = stateField("animationSpec").set(this, value)
