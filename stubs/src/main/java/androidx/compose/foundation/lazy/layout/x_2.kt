/* Shrinker's name of compose-foundation's LazyLayoutItemProvider (androidx.compose.foundation.lazy.layout). */
package androidx.compose.foundation.lazy.layout

typealias x_2 = LazyLayoutItemProvider
