/*
 * Shrinker's names of compose-animation's AnimatedContent internals (androidx.compose.animation):
 * q_2 = AnimatedVisibilityScope (what an AnimatedContent item's content gets), r_2 =
 * AnimatedVisibilityScopeImpl (a = targetSize), l_2 = AnimatedContentTransitionScopeImpl (d =
 * targetSizeMap; MutableScatterMap's l(key, value) = set), g_2 = AnimatedContentScopeImpl(scope), private to its file, so made by reflection.
 */
package x

import androidx.collection.MutableScatterMap
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize

typealias q_2 = AnimatedVisibilityScope
internal typealias r_2 = AnimatedVisibilityScopeImpl
internal typealias l_2 = AnimatedContentTransitionScopeImpl<Any?>

/* AnimatedContentScopeImpl is private to its file: g_2 is seen through its sealed interface AnimatedContentScope, made by reflection. */
typealias g_2 = AnimatedContentScope

fun g_2(scope: AnimatedVisibilityScope): AnimatedContentScope =
    Class.forName("androidx.compose.animation.AnimatedContentScopeImpl")
        .getDeclaredConstructor(AnimatedVisibilityScope::class.java)
        .apply { isAccessible = true }
        .newInstance(scope) as AnimatedContentScope

internal val AnimatedVisibilityScopeImpl.a: MutableState<IntSize> get() = targetSize
internal val AnimatedContentTransitionScopeImpl<Any?>.d: MutableScatterMap<Any?, State<IntSize>> get() = targetSizeMap
fun <K, V> MutableScatterMap<K, V>.l(key: K, value: V) = set(key, value)
