/* Shrinker's name of compose-foundation's LazyLayoutItemProvider (androidx.compose.foundation.lazy.layout). */
package androidx.compose.foundation.lazy.layout

typealias x_2 = LazyLayoutItemProvider

/* a() = itemCount, b(index) = getKey, e(key) = getIndex. */
fun LazyLayoutItemProvider.a(): Int = itemCount
fun LazyLayoutItemProvider.b(index: Int): Any = getKey(index)
fun LazyLayoutItemProvider.e(key: Any): Int = getIndex(key)
