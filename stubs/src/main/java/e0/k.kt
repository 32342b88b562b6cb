/* MutableVector.k(index) = removeAt(index), as compiled code calls it (e0.e_2 = MutableVector). */
package e0

import androidx.compose.runtime.collection.MutableVector

fun <T> MutableVector<T>.k(index: Int): T = removeAt(index)
