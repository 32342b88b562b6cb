/*
 * Shrinker's name t = androidx.collection.LongSparseArray (compose-ui's pointer-input producer keeps
 * the last state of each pointer id in one): b = get, e = put, f = remove; a null capacity takes
 * the default (10).
 */
package androidx.collection

class t<E>(capacity: Int?) : LongSparseArray<E>(capacity ?: 10) {
    fun b(key: Long): E? = get(key)

    fun e(key: Long, value: E) = put(key, value)

    fun f(key: Long) = remove(key)
}
