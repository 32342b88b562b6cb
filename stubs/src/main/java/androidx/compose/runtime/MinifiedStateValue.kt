/* State.getValue(): the JVM name of State's `value` getter (androidx.compose.runtime.State), as compiled-form code calls it. */
package androidx.compose.runtime

fun <T> State<T>.getValue(): T = value
