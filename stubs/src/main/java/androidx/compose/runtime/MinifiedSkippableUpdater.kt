/*
 * Shrinker's name of Compose runtime's SkippableUpdater (C0_2), boxed as the compiled form of a
 * Layout's modifier materializer receives it; field a = the composer it updates.
 */
package androidx.compose.runtime

typealias C0_2 = SkippableUpdater<*>

val SkippableUpdater<*>.a: Composer get() = composer
