/*
 * Shrinker's name of animation-core's AnimationState (androidx.compose.animation.core); b = the
 * value's state (the private value$delegate, reached by reflection).
 */
package y

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

typealias l_2 = AnimationState<Float, AnimationVector1D>

@Suppress("UNCHECKED_CAST")
val <T, V : AnimationVector> AnimationState<T, V>.b: MutableState<T>
    get() = AnimationState::class.java.getDeclaredField("value\$delegate").also { it.isAccessible = true }
        .get(this) as MutableState<T>
