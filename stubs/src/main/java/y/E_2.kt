/*
 * Shrinker's name of animation-core's InfiniteTransition (androidx.compose.animation.core), whose
 * frame callback reads its private state (reached by reflection): a = the animations
 * (_animations, a MutableVector), b = refreshChildNeeded's state, c = startTimeNanos,
 * d = isRunning's state.
 */
package y

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector

typealias E_2 = InfiniteTransition

private fun InfiniteTransition.field(name: String): java.lang.reflect.Field =
    InfiniteTransition::class.java.getDeclaredField(name).also { it.isAccessible = true }

@Suppress("UNCHECKED_CAST")
val InfiniteTransition.a: MutableVector<Any?> get() = field("_animations").get(this) as MutableVector<Any?>

@Suppress("UNCHECKED_CAST")
val InfiniteTransition.b: MutableState<Boolean> get() = field("refreshChildNeeded\$delegate").get(this) as MutableState<Boolean>

var InfiniteTransition.c: Long
    get() = field("startTimeNanos").getLong(this)
    set(value) = field("startTimeNanos").setLong(this, value)

@Suppress("UNCHECKED_CAST")
val InfiniteTransition.d: MutableState<Boolean> get() = field("isRunning\$delegate").get(this) as MutableState<Boolean>
