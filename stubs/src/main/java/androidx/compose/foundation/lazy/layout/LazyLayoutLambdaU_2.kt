/*
 * Shrinker's name of a lambda of Compose foundation's lazy layout (a () -> value the layout calls,
 * such as its item provider or a measured size): U_2 = Function0, invoke() reads the value.
 */
package androidx.compose.foundation.lazy.layout

typealias U_2 = () -> Any?
