/*
 * Shrinker's name of Compose foundation's LazyLayoutItemContentFactory.CachedItemContent, a private
 * class Kotlin cannot name from here, so u_2 stands for it as Any (composables.ComposeLambda reaches
 * its private _content by reflection).
 */
package androidx.compose.foundation.lazy.layout

typealias u_2 = Any
