@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
/*
 * Shrinker's names of androidx.collection types ProcessorHolder uses: H_2 = MutableObjectIntMap
 * (a = clear, d = findKeyIndex, c = values, g(value, key) = set), I_2 = MutableObjectList (b = its
 * size), N_2 = MutableScatterMap (g = remove), Z_2 = SimpleArrayMap.
 */
package androidx.collection

typealias H_2<K> = MutableObjectIntMap<K>

fun <K> MutableObjectIntMap<K>.a() = clear()
fun <K> MutableObjectIntMap<K>.d(key: K): Int = findKeyIndex(key)
val <K> MutableObjectIntMap<K>.c: IntArray get() = values
fun <K> MutableObjectIntMap<K>.g(value: Int, key: K) = set(key, value)

typealias I_2<E> = MutableObjectList<E>

val <E> MutableObjectList<E>.b: Int get() = size

typealias N_2<K, V> = MutableScatterMap<K, V>

fun <K, V> MutableScatterMap<K, V>.g(key: K): V? = remove(key)

typealias Z_2<K, V> = SimpleArrayMap<K, V>

/* MutableScatterMap's set and remove under the shrinker's names l and j. */
fun <K, V> MutableScatterMap<K, V>.l(key: K, value: V) = set(key, value)

fun <K, V> MutableScatterMap<K, V>.j(key: K): V? = remove(key)

/* f = MutableScatterMap.findInsertIndex (the key's slot, or the inverse of the slot to insert it at); b/c = its keys/values arrays. */
fun <K, V> MutableScatterMap<K, V>.f(key: K): Int = findInsertIndex(key)

val <K, V> MutableScatterMap<K, V>.b: Array<Any?> get() = keys

val <K, V> MutableScatterMap<K, V>.c: Array<Any?> get() = values

/* a = MutableObjectList.add. */
fun <E> MutableObjectList<E>.a(element: E) = add(element)

/* O_2 = ScatterSet: b = elements, a = metadata (its published internals). */
typealias O_2 = ScatterSet<Any?>
val ScatterSet<*>.b: Array<Any?> get() = elements
val ScatterSet<*>.a: LongArray get() = metadata
