/*
 * Shrinker's name of animation-core's AnimationScope (androidx.compose.animation.core), the
 * receiver of an animation's per-frame block, with its members by R8's letters: a = typeConverter,
 * e = the value's state (the private value$delegate, reached by reflection), f = velocityVector,
 * a() = cancelAnimation(); TwoWayConverter's b = convertFromVector.
 */
package y

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.MutableState

typealias j_2 = AnimationScope<Float, AnimationVector1D>

val <T, V : AnimationVector> AnimationScope<T, V>.a: TwoWayConverter<T, V> get() = typeConverter

@Suppress("UNCHECKED_CAST")
val <T, V : AnimationVector> AnimationScope<T, V>.e: MutableState<T>
    get() = AnimationScope::class.java.getDeclaredField("value\$delegate").also { it.isAccessible = true }
        .get(this) as MutableState<T>

val <T, V : AnimationVector> AnimationScope<T, V>.f: V get() = velocityVector

fun AnimationScope<*, *>.a() = cancelAnimation()

val <T, V : AnimationVector> TwoWayConverter<T, V>.b: (V) -> T get() = convertFromVector
