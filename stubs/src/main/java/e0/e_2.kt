/*
 * Shrinker's name of Compose runtime's MutableVector: e_2(array) = MutableVector(array, 0),
 * a = content, b = add, c = size.
 */
package e0

import androidx.compose.runtime.collection.MutableVector

typealias e_2<T> = MutableVector<T>

fun <T> e_2(content: Array<T?>): MutableVector<T> = MutableVector(content, 0)

val <T> MutableVector<T>.a: Array<T?> get() = content
fun <T> MutableVector<T>.b(element: T): Boolean = add(element)
val <T> MutableVector<T>.c: Int get() = size

/* g() = MutableVector.clear(). */
fun <T> MutableVector<T>.g() = clear()
