/*
 * Shrinker's name of animation-core's InfiniteTransition.TransitionAnimationState, whose fields the
 * transition's frame callback reads and writes (private, reached by reflection): c = the value's
 * state, e = animation (TargetBasedAnimation), f = isFinished, g = startOnTheNextFrame,
 * h = playTimeNanosOffset, i = the owning InfiniteTransition. TargetBasedAnimation's
 * c = targetValue, f(playTime) = getValueFromNanos, e(playTime) = isFinishedFromNanos.
 */
package y

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.runtime.MutableState

typealias B_2 = InfiniteTransition.TransitionAnimationState<*, *>

private fun B_2.field(name: String): java.lang.reflect.Field =
    InfiniteTransition.TransitionAnimationState::class.java.getDeclaredField(name).also { it.isAccessible = true }

@Suppress("UNCHECKED_CAST")
val B_2.c: MutableState<Any?> get() = field("value\$delegate").get(this) as MutableState<Any?>

var B_2.e: TargetBasedAnimation<*, *>
    get() = animation
    set(value) = field("animation").set(this, value)

var B_2.f: Boolean
    get() = field("isFinished").getBoolean(this)
    set(value) = field("isFinished").setBoolean(this, value)

var B_2.g: Boolean
    get() = field("startOnTheNextFrame").getBoolean(this)
    set(value) = field("startOnTheNextFrame").setBoolean(this, value)

var B_2.h: Long
    get() = field("playTimeNanosOffset").getLong(this)
    set(value) = field("playTimeNanosOffset").setLong(this, value)

val B_2.i: InfiniteTransition get() = field("this\$0").get(this) as InfiniteTransition

val TargetBasedAnimation<*, *>.c: Any? get() = targetValue

fun TargetBasedAnimation<*, *>.f(playTimeNanos: Long): Any? = getValueFromNanos(playTimeNanos)

fun TargetBasedAnimation<*, *>.e(playTimeNanos: Long): Boolean = isFinishedFromNanos(playTimeNanos)
